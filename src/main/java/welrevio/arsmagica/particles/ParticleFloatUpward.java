/*
 * Raises the particle's u by speed on every tick and never finishes on its own.
 */
package welrevio.arsmagica.particles;

/**
 * Raises the particle by a fixed speed each tick, drifting it sideways at random by up to the
 * jitter.
 */
public class ParticleFloatUpward extends ParticleController
{
	private float speed, jitter;

	public ParticleFloatUpward(ArsMagicaParticle particle, float speed, float jitter, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.speed = speed;
		this.jitter = jitter;
	}

	@Override
	public void doUpdate()
	{
		// Each sideways offset is uniform in [-jitter, jitter), drawn separately for each axis and
		// each tick.
		particle.b(particle.t + (rand.nextDouble() * 2 - 1) * jitter, particle.u + speed, particle.v + (rand.nextDouble() * 2 - 1) * jitter);
	}
}
