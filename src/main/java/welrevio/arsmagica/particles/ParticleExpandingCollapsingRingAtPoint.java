/*
 * Keeps the particle on its own spoke around x, z and moves it along that spoke by speed each
 * tick, turning at maxRadius and at minRadius. With setCollapseOnce it finishes on reaching
 * minRadius instead of turning outward.
 */
package welrevio.arsmagica.particles;

/**
 * Moves the particle out from and back in to a point, as one of a ring of particles: it expands to
 * the max radius, collapses to the min radius and so on, at its height and angle from the point.
 */
public class ParticleExpandingCollapsingRingAtPoint extends ParticleController
{
	private double x, z, minRadius, maxRadius, speed;
	private boolean expanding, collapseOnce;

	public ParticleExpandingCollapsingRingAtPoint(ArsMagicaParticle particle, double x, double y, double z, double minRadius, double maxRadius, double speed, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.x = x;
		this.z = z;
		this.minRadius = minRadius;
		this.maxRadius = maxRadius;
		this.speed = speed;
	}

	public ParticleExpandingCollapsingRingAtPoint setExpanding()
	{
		expanding = true;
		return this;
	}

	/**
	 * Finishes at the end of the first collapse.
	 */
	public ParticleExpandingCollapsingRingAtPoint setCollapseOnce()
	{
		collapseOnce = true;
		return this;
	}

	@Override
	public void doUpdate()
	{
		// Radius and angle come from the particle's current t and v each tick, so it stays on its
		// own spoke; u is passed back unchanged.
		double dx = particle.t - x, dz = particle.v - z;
		double radius = Math.sqrt(dx * dx + dz * dz);
		double angle = Math.atan2(dz, dx);
		// With radii 0.5 to 2 and speed 0.25, expanding from 1.9 gives min(2, 2.15) = 2, and the
		// check below turns it to collapsing. A new controller collapses first unless setExpanding
		// is called.
		radius = expanding ? Math.min(maxRadius, radius + speed) : Math.max(minRadius, radius - speed);
		particle.b(x + Math.cos(angle) * radius, particle.u, z + Math.sin(angle) * radius);
		if (expanding && radius >= maxRadius) expanding = false;
		else if (!expanding && radius <= minRadius)
		{
			if (collapseOnce) finish();
			else expanding = true;
		}
	}
}
