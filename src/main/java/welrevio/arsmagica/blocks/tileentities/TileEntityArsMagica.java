/*
 * Gives each mod tile an InventoryArsMagica that is saved in the same compound as the tile's own
 * data. All constructors end in the one that stores the inventory, and the default gives one slot.
 */
package welrevio.arsmagica.blocks.tileentities;

import unnamed.any;
import unnamed.bq;

/**
 * A tile entity of the mod: the slots its container shows, saved with the tile.
 */
public class TileEntityArsMagica extends any
{
	public InventoryArsMagica inventory;

	public TileEntityArsMagica()
	{
		this(1);
	}

	public TileEntityArsMagica(int slots)
	{
		this(new InventoryArsMagica(slots));
	}

	public TileEntityArsMagica(InventoryArsMagica inventory)
	{
		this.inventory = inventory;
	}

	@Override
	public void writeToNBT(bq compound)
	{
		// The tile's own tags go first and are read back in the same order.
		super.writeToNBT(compound);
		inventory.WriteNBT(compound);
	}

	@Override
	public void readFromNBT(bq compound)
	{
		super.readFromNBT(compound);
		inventory.ReadNBT(compound);
	}
}
