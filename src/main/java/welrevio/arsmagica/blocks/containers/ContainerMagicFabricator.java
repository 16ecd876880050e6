/*
 * Gives the magic fabricator tile's two slots and the player's inventory to the shared slot
 * layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityMagicFabricator;

import unnamed.IInventory;

public class ContainerMagicFabricator extends ContainerArsMagica
{
	public ContainerMagicFabricator(IInventory playerInventory, TileEntityMagicFabricator tile)
	{
		super(playerInventory, tile.inventory);
	}
}
