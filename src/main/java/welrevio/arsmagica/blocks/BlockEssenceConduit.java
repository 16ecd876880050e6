/*
 * Opens GUI 7 on use and holds a new TileEntityEssenceConduit per block.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityEssenceConduit;

public class BlockEssenceConduit extends BlockArsMagicaMachine
{
	public BlockEssenceConduit(int id)
	{
		super(id, TileEntityEssenceConduit::new, 7);
	}
}
