/*
 * Each doUpdate passes the target's current t, centreY and v, with speed negated, to
 * moveAlongLine. It calls finish() once the returned value, less speed, is within stopDistance.
 */
package welrevio.arsmagica.particles;

import unnamed.md;

/**
 * Moves the particle toward an entity and finishes within the stop distance of it.
 */
public class ParticleApproachEntity extends ParticleController
{
	private md target;
	private double speed, stopDistance;

	public ParticleApproachEntity(ArsMagicaParticle particle, md target, double speed, double stopDistance, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		this.target = target;
		this.speed = speed;
		this.stopDistance = stopDistance;
	}

	@Override
	public void doUpdate()
	{
		if (moveAlongLine(target.t, centreY(target), target.v, -speed) - speed <= stopDistance) finish();
	}
}
