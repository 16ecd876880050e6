/*
 * An astral barrier that opens GUI 12 through BlockArsMagicaMachine when used.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityAstralBarrier;

public class BlockAstralBarrier extends BlockArsMagicaMachine
{
	public BlockAstralBarrier(int id)
	{
		super(id, TileEntityAstralBarrier::new, 12);
	}
}
