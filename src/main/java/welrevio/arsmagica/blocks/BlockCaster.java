/*
 * Opens GUI 4 on use and holds a new TileEntityBlockCaster per block.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityBlockCaster;

public class BlockCaster extends BlockArsMagicaMachine
{
	public BlockCaster(int id)
	{
		super(id, TileEntityBlockCaster::new, 4);
	}
}
