/*
 * Gives the essence refiner tile's two slots and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityEssenceRefiner;

import unnamed.IInventory;

public class ContainerEssenceRefiner extends ContainerArsMagica
{
	public ContainerEssenceRefiner(IInventory playerInventory, TileEntityEssenceRefiner tile)
	{
		super(playerInventory, tile.inventory);
	}
}
