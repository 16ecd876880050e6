/*
 * Adds the same motion vector, fixed in the constructor, to the particle's t, u and v on every
 * tick. This class never calls finish.
 */
package welrevio.arsmagica.particles;

/**
 * Moves the particle by a fixed motion each tick (the caller aims it at the centre).
 */
public class ParticleConverge extends ParticleController
{
	private double motionX, motionY, motionZ;

	public ParticleConverge(ArsMagicaParticle particle, double motionX, double motionY, double motionZ, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}

	@Override
	public void doUpdate()
	{
		particle.b(particle.t + motionX, particle.u + motionY, particle.v + motionZ);
	}
}
