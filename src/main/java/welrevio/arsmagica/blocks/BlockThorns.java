/*
 * A passable block whose collision hook calls entity.a with lh.g and 1 each time the host reports
 * an entity inside it.
 */
package welrevio.arsmagica.blocks;

import unnamed.amq;
import unnamed.lh;
import unnamed.lq;
import unnamed.yc;

/**
 * Wall of Thorns: a tangle that can be walked into and hurts what is in it, as a cactus does.
 */
public class BlockThorns extends amq
{
	public BlockThorns(int id)
	{
		super(id);
		setPassable();
	}

	/**
	 * Nothing is remembered between calls, so every reported collision repeats the same call.
	 */
	@Override
	public void onEntityCollidedWithBlock(yc world, int x, int y, int z, lq entity)
	{
		entity.a(lh.g, 1);
	}
}
