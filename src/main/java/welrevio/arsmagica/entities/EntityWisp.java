/*
 * Extends md and holds a single charmed flag, written through setIsCharmed.
 */
package welrevio.arsmagica.entities;

import unnamed.md;
import unnamed.yc;

/**
 * Wild creature that the Charm spell can charm; the flag stays set once charmed.
 */
public class EntityWisp extends md
{
	private boolean isCharmed;

	public EntityWisp(yc world)
	{
		super(world);
	}

	public void setIsCharmed(boolean charmed)
	{
		isCharmed = charmed;
	}
}
