/*
 * Extends md with only a constructor that passes the world up.
 */
package welrevio.arsmagica.entities;

import unnamed.md;
import unnamed.yc;

public class EntityDryad extends md
{
	public EntityDryad(yc world)
	{
		super(world);
	}
}
