package welrevio.arsmagica.blocks.containers;

import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;

import unnamed.IInventory;

public class ContainerInscriptionTable extends ContainerArsMagica
{
	public ContainerInscriptionTable(IInventory playerInventory, TileEntityInscriptionTable tile)
	{
		super(playerInventory, tile.inventory);
	}
}
