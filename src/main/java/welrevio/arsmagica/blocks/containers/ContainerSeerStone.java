/*
 * Gives the seer stone tile's slot and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntitySeerStone;

import unnamed.IInventory;

public class ContainerSeerStone extends ContainerArsMagica
{
	public ContainerSeerStone(IInventory playerInventory, TileEntitySeerStone tile)
	{
		super(playerInventory, tile.inventory);
	}
}
