/*
 * Builds the inscription table's container, then swaps the output slot for one whose pickup passes
 * the player, the stack and the table's inventory to GameRegistry.onItemCrafted. The swap at index
 * OUTPUT (9) works because the base class adds the table's ten slots first and in order, so entry
 * 9 of inventorySlots is the table's slot 9.
 */
package welrevio.arsmagica.blocks.containers;

import cpw.mods.fml.common.registry.GameRegistry;

import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;

import unnamed.IInventory;
import unnamed.Slot;
import unnamed.qx;
import unnamed.ur;

public class ContainerInscriptionTable extends ContainerArsMagica
{
	public ContainerInscriptionTable(IInventory playerInventory, TileEntityInscriptionTable tile)
	{
		super(playerInventory, tile.inventory);
		// Taking the scroll from the output is a crafting, as with the host's result slots; the
		// table's inventory uses up the runes.
		inventorySlots.set(TileEntityInscriptionTable.OUTPUT, new Slot(tile.inventory, TileEntityInscriptionTable.OUTPUT, 8, 36)
		{
			@Override
			public void onPickupFromSlot(qx player, ur stack)
			{
				GameRegistry.onItemCrafted(player, stack, inventory);
			}
		});
	}
}
