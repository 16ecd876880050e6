/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntitySummonedLich extends EntitySummonedCreature
{
	public EntitySummonedLich(yc world)
	{
		super(world);
	}
}
