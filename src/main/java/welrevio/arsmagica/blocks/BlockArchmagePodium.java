/*
 * Holds a plain TileEntityArsMagica; GUI id -1 means using it opens nothing.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagica;

public class BlockArchmagePodium extends BlockArsMagicaMachine
{
	public BlockArchmagePodium(int id)
	{
		super(id, TileEntityArsMagica::new, -1);
	}
}
