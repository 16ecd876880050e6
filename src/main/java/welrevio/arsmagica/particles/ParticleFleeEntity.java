/*
 * Pushes the particle away from the source entity each tick through moveAlongLine and finishes at
 * the set distance.
 */
package welrevio.arsmagica.particles;

import unnamed.md;

/**
 * Moves the particle straight out from an entity, at its own height, and finishes once it is the
 * given distance away.
 */
public class ParticleFleeEntity extends ParticleController
{
	private md source;
	private double speed, distance;

	public ParticleFleeEntity(ArsMagicaParticle particle, md source, double speed, double distance, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.source = source;
		this.speed = speed;
		this.distance = distance;
	}

	@Override
	public void doUpdate()
	{
		// Using the particle's own u as the point's height makes the push horizontal.
		// moveAlongLine returns the distance before the move, so adding speed gives the distance
		// after it: with distance 3 and speed 0.5, a particle 2.5 away finishes on this tick.
		if (moveAlongLine(source.t, particle.u, source.v, speed) + speed >= distance) finish();
	}
}
