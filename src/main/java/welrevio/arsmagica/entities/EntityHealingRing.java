/*
 * Each update where p.I is false, calls i(1) on every md in its box and counts ticksToExist down
 * until it calls x().
 */
package welrevio.arsmagica.entities;

import unnamed.aoe;
import unnamed.lq;
import unnamed.md;
import unnamed.yc;

/**
 * A ring on the ground that heals every living entity within its 3x3 blocks each tick until its
 * ticks to exist run out. Its position is the ring's corner: the spell places it one block back on
 * x and z, so the ring is centred on the target block.
 */
public class EntityHealingRing extends lq
{
	/**
	 * This lifetime applies when setTicksToExist is never called.
	 */
	private int ticksToExist = 100;

	public EntityHealingRing(yc world)
	{
		super(world);
	}

	public void setTicksToExist(int ticks)
	{
		ticksToExist = ticks;
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		if (p.I)
			return;
		// The box spans 3 blocks on x and z but only 2 on y, measured from the entity's position.
		for (Object o : p.a(md.class, aoe.a(t, u, v, t + 3, u + 2, v + 3)))
			((md)o).i(1);
		// The count is decremented first: 100 ends on the 100th such update, and 0 or less ends on
		// the first.
		if (--ticksToExist <= 0)
			x();
	}
}
