/*
 * Builds the inscription table block from an id, a TileEntityInscriptionTable constructor
 * reference and the number 1.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;

public class BlockInscriptionTable extends BlockArsMagicaMachine
{
	public BlockInscriptionTable(int id)
	{
		super(id, TileEntityInscriptionTable::new, 1);
	}
}
