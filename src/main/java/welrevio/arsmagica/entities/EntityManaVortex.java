/*
 * Extends lq with only a constructor that passes the world up.
 */
package welrevio.arsmagica.entities;

import unnamed.lq;
import unnamed.yc;

public class EntityManaVortex extends lq
{
	public EntityManaVortex(yc world)
	{
		super(world);
	}
}
