/*
 * Gives the keystone chest's 27 slots and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneChest;

import unnamed.IInventory;

public class ContainerKeystoneChest extends ContainerArsMagica
{
	public ContainerKeystoneChest(IInventory playerInventory, TileEntityKeystoneChest tile)
	{
		super(playerInventory, tile.inventory);
	}
}
