/*
 * Gives the essence conduit tile's slot and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityEssenceConduit;

import unnamed.IInventory;

public class ContainerEssenceConduit extends ContainerArsMagica
{
	public ContainerEssenceConduit(IInventory playerInventory, TileEntityEssenceConduit tile)
	{
		super(playerInventory, tile.inventory);
	}
}
