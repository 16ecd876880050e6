/*
 * An orbit around an entity, whose centre is moved onto the entity before every step of
 * ParticleOrbitPoint.
 */
package welrevio.arsmagica.particles;

import unnamed.md;

/**
 * Circles the particle around an entity, at the height above its feet given by setOrbitY
 * (by default the height it started at).
 */
public class ParticleOrbitEntity extends ParticleOrbitPoint
{
	private md target;

	public ParticleOrbitEntity(ArsMagicaParticle particle, md target, double orbitSpeed, int priority, boolean exclusive)
	{
		super(particle, target.t, target.u, target.v, priority, exclusive);
		this.target = target;
		this.orbitSpeed = orbitSpeed;
		// NaN makes the first update in ParticleOrbitPoint keep the particle's current offset from
		// the target's u; setOrbitY replaces it at any time.
		orbitY = Double.NaN;
	}

	public ParticleOrbitEntity setOrbitY(float y)
	{
		orbitY = y;
		return this;
	}

	@Override
	protected void updateCentre()
	{
		// Copying the target's position every tick keeps the orbit on the entity as it moves.
		centreX = target.t;
		centreY = target.u;
		centreZ = target.v;
	}
}
