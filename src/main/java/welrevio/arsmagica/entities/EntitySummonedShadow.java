/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntitySummonedShadow extends EntitySummonedCreature
{
	public EntitySummonedShadow(yc world)
	{
		super(world);
	}
}
