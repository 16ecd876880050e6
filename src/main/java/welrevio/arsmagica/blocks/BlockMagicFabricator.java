/*
 * Builds the magic fabricator block from an id, a TileEntityMagicFabricator constructor reference
 * and the number 6.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityMagicFabricator;

public class BlockMagicFabricator extends BlockArsMagicaMachine
{
	public BlockMagicFabricator(int id)
	{
		super(id, TileEntityMagicFabricator::new, 6);
	}
}
