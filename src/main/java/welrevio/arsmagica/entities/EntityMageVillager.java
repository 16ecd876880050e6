/*
 * Extends md with only a constructor that passes the world up.
 */
package welrevio.arsmagica.entities;

import unnamed.md;
import unnamed.yc;

public class EntityMageVillager extends md
{
	public EntityMageVillager(yc world)
	{
		super(world);
	}
}
