/*
 * Opens GUI 8 on use and holds a new TileEntityCalefactor per block.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityCalefactor;

public class BlockCalefactor extends BlockArsMagicaMachine
{
	public BlockCalefactor(int id)
	{
		super(id, TileEntityCalefactor::new, 8);
	}
}
