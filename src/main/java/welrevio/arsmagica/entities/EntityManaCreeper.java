/*
 * Extends qe with only a constructor that passes the world up.
 */
package welrevio.arsmagica.entities;

import unnamed.qe;
import unnamed.yc;

public class EntityManaCreeper extends qe
{
	public EntityManaCreeper(yc world)
	{
		super(world);
	}
}
