/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntityBattleChicken extends EntitySummonedCreature
{
	public EntityBattleChicken(yc world)
	{
		super(world);
	}
}
