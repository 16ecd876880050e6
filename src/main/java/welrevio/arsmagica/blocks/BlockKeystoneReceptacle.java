/*
 * Builds the keystone receptacle block from an id, a TileEntityKeystoneReceptacle constructor
 * reference and the number 10.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneReceptacle;

public class BlockKeystoneReceptacle extends BlockArsMagicaMachine
{
	public BlockKeystoneReceptacle(int id)
	{
		super(id, TileEntityKeystoneReceptacle::new, 10);
	}
}
