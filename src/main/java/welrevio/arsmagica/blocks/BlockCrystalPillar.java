/*
 * Shares the power-interaction tile entity; GUI id -1 means using it opens nothing.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;

public class BlockCrystalPillar extends BlockArsMagicaMachine
{
	public BlockCrystalPillar(int id)
	{
		super(id, TileEntityArsMagicaPowerInteraction::new, -1);
	}
}
