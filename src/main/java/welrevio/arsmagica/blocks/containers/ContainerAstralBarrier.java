/*
 * Gives the astral barrier tile's inventory and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityAstralBarrier;

import unnamed.IInventory;

public class ContainerAstralBarrier extends ContainerArsMagica
{
	public ContainerAstralBarrier(IInventory playerInventory, TileEntityAstralBarrier tile)
	{
		super(playerInventory, tile.inventory);
	}
}
