/*
 * Passes player.bJ as the player inventory, with the calefactor's two slots, to the shared layout.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityCalefactor;

import unnamed.qx;

public class ContainerCalefactor extends ContainerArsMagica
{
	public ContainerCalefactor(qx player, TileEntityCalefactor tile)
	{
		super(player.bJ, tile.inventory);
	}
}
