/*
 * Acts only on collision. The rune's metadata scales every effect; the ice branch applies a buff
 * and returns, and the fire branch acts on every md inside a box around the block.
 */
package welrevio.arsmagica.blocks;

import java.util.List;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectFrostSlowed;

import unnamed.amq;
import unnamed.aoe;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.yc;

/**
 * A rune on the ground, its metadata the casting mode of the spell that placed it. The first
 * creature to step on it sets it off and uses it up: the fire rune explodes, burning everything
 * near it; the ice rune slows the creature.
 */
public class BlockGroundRune extends amq
{
	private boolean fire;

	public BlockGroundRune(int id, boolean fire)
	{
		super(id);
		this.fire = fire;
		setPassable();
	}

	@Override
	public void onEntityCollidedWithBlock(yc world, int x, int y, int z, lq entity)
	{
		if (world.I || !(entity instanceof md)) return;
		int mode = world.h(x, y, z);
		world.e(x, y, z, 0);
		// Mode 0 passes 100 and 1 to the buff, and mode 2 passes 300 and 3.
		if (!fire)
		{
			((md)entity).d(new ArsMagicaBuffEffectFrostSlowed(100 * (mode + 1), mode + 1));
			return;
		}
		world.a(x + 0.5, y + 0.5, z + 0.5, "random.explode", 4.0F, 0.7F);
		// Mode 1 gives radius 3, a box 7 blocks wide on each axis around the rune, 7 for a and 6
		// for c.
		int radius = 2 + mode;
		List near = world.a(md.class, aoe.a(x - radius, y - radius, z - radius, x + 1 + radius, y + 1 + radius, z + 1 + radius));
		for (Object target : near)
		{
			((md)target).a(lh.a, 4 + 3 * mode);
			((md)target).c(3 * (mode + 1));
		}
	}
}
