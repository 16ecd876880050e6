/*
 * Each instance is a block that always has a tile entity, built by the supplier passed in, and is
 * drawn with the render id held by ArsMagicaBlocksClientProxy.
 */
package welrevio.arsmagica.blocks;

import java.util.function.Supplier;

import welrevio.arsmagica.AMCore;

import unnamed.amq;
import unnamed.any;
import unnamed.qx;
import unnamed.yc;

/**
 * A machine: it holds its tile entity, is drawn by the block render handler and, when it has a
 * GUI id, opens that GUI for the player who uses it.
 */
public class BlockArsMagicaMachine extends amq
{
	private Supplier<any> tileEntity;
	private int guiID;

	public BlockArsMagicaMachine(int id, Supplier<any> tileEntity, int guiID)
	{
		super(id);
		this.tileEntity = tileEntity;
		this.guiID = guiID;
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		return true;
	}

	@Override
	public any createTileEntity(yc world, int meta)
	{
		// Called for each placed block; a constructor reference gives a new tile entity every
		// time.
		return tileEntity.get();
	}

	@Override
	public boolean onBlockActivated(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
	{
		// Returning false for a negative id reports the use as not handled.
		if (guiID < 0) return false;
		player.openGui(AMCore.instance, guiID, world, x, y, z);
		return true;
	}

	@Override
	public int getRenderType()
	{
		return ArsMagicaBlocksClientProxy.blockRenderID;
	}
}
