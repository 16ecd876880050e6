/*
 * Lays out the shared container: the machine's slots first in a grid, then the player's rows and
 * hotbar, so machine slots always hold indices 0 to size-1 and subclasses can find them by index.
 */
package welrevio.arsmagica.blocks.containers;

import unnamed.Container;
import unnamed.IInventory;
import unnamed.Slot;
import unnamed.qx;

/**
 * The slots of an inventory in rows of nine, then the player's 27 inventory slots and hotbar
 * (none when no player inventory is given).
 */
public class ContainerArsMagica extends Container
{
	public ContainerArsMagica(IInventory playerInventory, IInventory inventory)
	{
		for (int i = 0; i < inventory.getSizeInventory(); i++)
		{
			// Slot i sits at column i % 9 and row i / 9, 18 pixels apart: slot 10 lands at (26,
			// 36).
			addSlotToContainer(new Slot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		}
		if (playerInventory == null) return;
		for (int i = 0; i < 27; i++)
		{
			// Player slots 9 to 35 are the three main rows; slots 0 to 8 follow as the hotbar at y
			// 142.
			addSlotToContainer(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
		}
		for (int i = 0; i < 9; i++)
		{
			addSlotToContainer(new Slot(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(qx player)
	{
		return true;
	}
}
