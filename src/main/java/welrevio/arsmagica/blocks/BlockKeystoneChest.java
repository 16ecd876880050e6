/*
 * Builds the keystone chest block from an id, a TileEntityKeystoneChest constructor reference and
 * the number 14.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneChest;

public class BlockKeystoneChest extends BlockArsMagicaMachine
{
	public BlockKeystoneChest(int id)
	{
		super(id, TileEntityKeystoneChest::new, 14);
	}
}
