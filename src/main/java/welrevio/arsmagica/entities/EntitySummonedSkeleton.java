/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntitySummonedSkeleton extends EntitySummonedCreature
{
	public EntitySummonedSkeleton(yc world)
	{
		super(world);
	}
}
