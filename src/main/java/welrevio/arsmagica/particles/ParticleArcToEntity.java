/*
 * Recomputes the arc's end from the target before each step. The start and control points fixed by
 * generateControlPoints stay where they were.
 */
package welrevio.arsmagica.particles;

import unnamed.md;

/**
 * Flies the particle along a curve to an entity, following it as it moves.
 */
public class ParticleArcToEntity extends ParticleArcToPoint
{
	private md target;

	public ParticleArcToEntity(ArsMagicaParticle particle, int priority, md target, boolean exclusive)
	{
		super(particle, priority, target.t, centreY(target), target.v, exclusive);
		this.target = target;
	}

	@Override
	protected void updateTarget()
	{
		targetX = target.t;
		targetY = centreY(target);
		targetZ = target.v;
	}
}
