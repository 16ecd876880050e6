/*
 * Snapshots the particle's t, u and v when the controller is built and puts it back there every
 * tick.
 */
package welrevio.arsmagica.particles;

/**
 * Keeps the particle where it was made for the given ticks, then removes it.
 */
public class ParticleHoldPosition extends ParticleController
{
	private double x, y, z;
	private int ticks;

	public ParticleHoldPosition(ArsMagicaParticle particle, int ticks, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.ticks = ticks;
		x = particle.t;
		y = particle.u;
		z = particle.v;
		// Set here so that finish also calls the particle's x().
		killParticleOnFinish = true;
	}

	@Override
	public void doUpdate()
	{
		particle.b(x, y, z);
		// Counts down before testing, so ticks 3 finishes on the third update, and ticks of 0 or
		// less finish on the first.
		if (--ticks <= 0) finish();
	}
}
