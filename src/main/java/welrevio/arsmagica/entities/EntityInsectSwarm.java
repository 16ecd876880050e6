/*
 * A subclass of EntitySummonedCreature with only a world constructor.
 */
package welrevio.arsmagica.entities;

import unnamed.yc;

public class EntityInsectSwarm extends EntitySummonedCreature
{
	public EntityInsectSwarm(yc world)
	{
		super(world);
	}
}
