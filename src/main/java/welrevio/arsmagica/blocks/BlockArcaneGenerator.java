/*
 * A power-interaction machine; its GUI id of -1 means using it opens nothing.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;

public class BlockArcaneGenerator extends BlockArsMagicaMachine
{
	public BlockArcaneGenerator(int id)
	{
		super(id, TileEntityArsMagicaPowerInteraction::new, -1);
	}
}
