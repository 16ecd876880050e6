/*
 * Adds nothing to md except a constructor that passes the world through.
 */
package welrevio.arsmagica.entities;

import unnamed.md;
import unnamed.yc;

/**
 * The stand-in caster for spells cast without a living caster (the Caster block): an entity that
 * owns the cast, but no summons.
 */
public class DummyEntityCaster extends md
{
	public DummyEntityCaster(yc world)
	{
		super(world);
	}
}
