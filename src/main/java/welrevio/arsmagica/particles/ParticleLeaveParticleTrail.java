/*
 * Each tick asks the proxy to spawn a named particle in world p at this particle's t, u and v. It
 * then sets the new particle's max-age rule and colour and gives it fresh copies of the template
 * controllers. The listed controllers are never run themselves; copyFor clones each one onto the
 * new trail particle.
 */
package welrevio.arsmagica.particles;

import java.util.ArrayList;
import java.util.List;

import welrevio.arsmagica.AMCore;

/**
 * Leaves a particle of the given name where the particle is each tick. Each trail particle gets
 * the trail's colour, max age rule and a copy of every listed controller.
 */
public class ParticleLeaveParticleTrail extends ParticleController
{
	private String particleName;
	private boolean ignoreMaxAge;
	private int maxAge;
	private float r = 1, g = 1, b = 1;
	/**
	 * Templates only: a controller added later reaches just the trail particles spawned after it.
	 */
	private List<ParticleController> controllers = new ArrayList<ParticleController>();

	public ParticleLeaveParticleTrail(ArsMagicaParticle particle, String particleName, boolean ignoreMaxAge, int maxAge, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.particleName = particleName;
		this.ignoreMaxAge = ignoreMaxAge;
		this.maxAge = maxAge;
	}

	public ParticleLeaveParticleTrail addControllerToParticleList(ParticleController controller)
	{
		controllers.add(controller);
		return this;
	}

	public ParticleLeaveParticleTrail setParticleRGB(float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		return this;
	}

	@Override
	public void doUpdate()
	{
		ArsMagicaParticle trail = AMCore.proxy.spawnParticleEffect(particle.p, particleName, particle.t, particle.u, particle.v);
		// No particle came back, so this tick leaves no trail and nothing is configured.
		if (trail == null) return;
		trail.setIgnoreMaxAge(ignoreMaxAge);
		trail.setMaxAge(maxAge);
		trail.setRGBColorF(r, g, b);
		for (ParticleController controller : controllers)
		{
			// A fresh shallow clone for every trail particle, so none shares a controller's own
			// fields, though they share whatever those fields refer to.
			trail.AddParticleController(controller.copyFor(trail));
		}
	}
}
