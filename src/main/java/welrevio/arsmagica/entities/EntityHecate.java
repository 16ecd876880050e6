/*
 * Extends qe with only a constructor that passes the world up.
 */
package welrevio.arsmagica.entities;

import unnamed.qe;
import unnamed.yc;

public class EntityHecate extends qe
{
	public EntityHecate(yc world)
	{
		super(world);
	}
}
