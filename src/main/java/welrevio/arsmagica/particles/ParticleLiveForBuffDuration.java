/*
 * Polls the buff on the entity each tick and finishes, removing the particle, once the buff is
 * over or never arrived.
 */
package welrevio.arsmagica.particles;

import welrevio.arsmagica.AMCore;

import unnamed.md;

/**
 * Removes the particle when the buff on the entity ends, or when the buff has not shown up by the
 * particle's max age.
 */
public class ParticleLiveForBuffDuration extends ParticleController
{
	private md entity;
	private int buffId;
	private boolean seen;

	public ParticleLiveForBuffDuration(ArsMagicaParticle particle, md entity, int buffId, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.entity = entity;
		this.buffId = buffId;
		killParticleOnFinish = true;
	}

	@Override
	public void doUpdate()
	{
		// seen latches once the buff shows; after that, the first tick without it finishes. Until
		// then, absence is tolerated only while particleAge is below particleMaxAge.
		if (AMCore.proxy.utils.arsMagicaBuffIsActive(entity, buffId)) seen = true;
		else if (seen || particle.particleAge >= particle.particleMaxAge) finish();
	}
}
