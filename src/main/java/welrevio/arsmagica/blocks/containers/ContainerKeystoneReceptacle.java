/*
 * Gives the keystone receptacle's three slots and the player's inventory to the shared slot
 * layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneReceptacle;

import unnamed.IInventory;

public class ContainerKeystoneReceptacle extends ContainerArsMagica
{
	public ContainerKeystoneReceptacle(IInventory playerInventory, TileEntityKeystoneReceptacle tile)
	{
		super(playerInventory, tile.inventory);
	}
}
