/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntitySummonedEarthGolem extends EntitySummonedCreature
{
	public EntitySummonedEarthGolem(yc world)
	{
		super(world);
	}
}
