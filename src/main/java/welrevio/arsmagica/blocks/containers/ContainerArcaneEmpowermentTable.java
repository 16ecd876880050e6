/*
 * Opens the empowerment table's slots through the shared ContainerArsMagica layout, giving it no
 * player inventory.
 */
package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityArcaneEmpowermentTable;

/**
 * The table's own slots only, without the player's inventory.
 */
public class ContainerArcaneEmpowermentTable extends ContainerArsMagica
{
	public ContainerArcaneEmpowermentTable(TileEntityArcaneEmpowermentTable tile)
	{
		super(null, tile.inventory);
	}
}
