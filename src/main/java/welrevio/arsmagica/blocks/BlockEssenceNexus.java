/*
 * A power-interaction machine with GUI id -1, so using it opens nothing.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;

public class BlockEssenceNexus extends BlockArsMagicaMachine
{
	public BlockEssenceNexus(int id)
	{
		super(id, TileEntityArsMagicaPowerInteraction::new, -1);
	}
}
