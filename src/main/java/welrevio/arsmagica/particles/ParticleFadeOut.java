/*
 * Lowers the particle's alpha by fadeSpeed each tick and finishes once it reaches 0.
 */
package welrevio.arsmagica.particles;

/**
 * Lowers the particle's alpha each tick and finishes when it is gone.
 */
public class ParticleFadeOut extends ParticleController
{
	private float fadeSpeed = 0.05f;

	public ParticleFadeOut(ArsMagicaParticle particle, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
	}

	public ParticleFadeOut setFadeSpeed(float speed)
	{
		fadeSpeed = speed;
		return this;
	}

	@Override
	public void doUpdate()
	{
		// Clamping at 0 keeps alpha from going negative: alpha 0.12 at speed 0.05 becomes 0.07,
		// then 0.02, then 0, finishing on the third tick.
		particle.particleAlpha = Math.max(0, particle.particleAlpha - fadeSpeed);
		if (particle.particleAlpha <= 0) finish();
	}
}
