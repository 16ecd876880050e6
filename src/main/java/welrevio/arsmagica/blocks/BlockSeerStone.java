/*
 * Builds the seer stone block from an id, a TileEntitySeerStone constructor reference and the
 * number 13.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntitySeerStone;

public class BlockSeerStone extends BlockArsMagicaMachine
{
	public BlockSeerStone(int id)
	{
		super(id, TileEntitySeerStone::new, 13);
	}
}
