/*
 * Holds the colour, scale and age fields that controllers and renderers read or change, plus an
 * ordered controller list. Each onUpdate ages the particle, runs controllers by priority, drops
 * finished ones, and calls x() once the age limit is reached.
 */
package welrevio.arsmagica.particles;

import java.util.ArrayList;
import java.util.List;

import unnamed.lq;
import unnamed.yc;

/**
 * An effect particle. It exists on a client only: ClientProxy.spawnParticleEffect makes it and the
 * client's particle update ticks it. Its controllers move, fade and recolour it, and it dies at its
 * max age unless told to ignore it.
 */
public class ArsMagicaParticle extends lq
{
	public String particleName;
	public float particleRed = 1, particleGreen = 1, particleBlue = 1, particleAlpha = 1, particleScale = 1;
	public int particleAge, particleMaxAge = 20;
	public boolean ignoreMaxAge, playOnce;
	// Kept sorted by priority; a controller added later with the same priority runs after.
	private List<ParticleController> controllers = new ArrayList<ParticleController>();

	public ArsMagicaParticle(yc world, String name, double x, double y, double z)
	{
		super(world);
		particleName = name;
		b(x, y, z);
	}

	public void AddParticleController(ParticleController controller)
	{
		// The scan moves past every controller with an equal or lower priority, so equal
		// priorities keep the order they were added in.
		int i = 0;
		while (i < controllers.size() && controllers.get(i).priority <= controller.priority) i++;
		controllers.add(i, controller);
	}

	public void setIgnoreMaxAge(boolean ignore)
	{
		ignoreMaxAge = ignore;
	}

	public void setMaxAge(int age)
	{
		particleMaxAge = age;
	}

	public void setRGBColorF(float r, float g, float b)
	{
		particleRed = r;
		particleGreen = g;
		particleBlue = b;
	}

	public void setParticleScale(float scale)
	{
		particleScale = scale;
	}

	/**
	 * An animated sprite plays its frames once rather than looping (read by a renderer).
	 */
	public void setPlayOnce(boolean once)
	{
		playOnce = once;
	}

	@Override
	public void onUpdate()
	{
		particleAge++;
		// Lower priorities run first. An exclusive controller that has not finished holds back
		// every controller of a later priority.
		int heldAfter = Integer.MAX_VALUE;
		// With priorities 1 (exclusive, unfinished), 1 and 2, both priority-1 controllers run and
		// the loop stops before 2. An exclusive controller that finishes during this very call
		// holds nothing back.
		for (int i = 0; i < controllers.size(); i++)
		{
			ParticleController controller = controllers.get(i);
			if (controller.priority > heldAfter) break;
			controller.doUpdate();
			if (controller.exclusive && !controller.finished) heldAfter = controller.priority;
		}
		// Removal waits until after the loop, so indices stay valid while it runs. Controllers
		// that finished this tick are dropped too.
		controllers.removeIf(c -> c.finished);
		// The age rises before this test, so a max age of 20 calls x() on the 20th update.
		if (!ignoreMaxAge && particleAge >= particleMaxAge) x();
	}
}
