/*
 * Gives the block caster tile's single slot and the player's inventory to the shared slot layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityBlockCaster;

import unnamed.IInventory;

public class ContainerCaster extends ContainerArsMagica
{
	public ContainerCaster(IInventory playerInventory, TileEntityBlockCaster tile)
	{
		super(playerInventory, tile.inventory);
	}
}
