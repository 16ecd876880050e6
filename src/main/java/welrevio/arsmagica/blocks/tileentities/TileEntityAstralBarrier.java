/*
 * A power tile with one inventory slot.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityAstralBarrier extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityAstralBarrier()
	{
		super(1);
	}
}
