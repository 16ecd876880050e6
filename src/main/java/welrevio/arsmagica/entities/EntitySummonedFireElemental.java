/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntitySummonedFireElemental extends EntitySummonedCreature
{
	public EntitySummonedFireElemental(yc world)
	{
		super(world);
	}
}
