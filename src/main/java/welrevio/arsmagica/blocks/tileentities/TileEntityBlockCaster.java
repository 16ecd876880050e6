/*
 * A power tile with one inventory slot.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityBlockCaster extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityBlockCaster()
	{
		super(1);
	}
}
