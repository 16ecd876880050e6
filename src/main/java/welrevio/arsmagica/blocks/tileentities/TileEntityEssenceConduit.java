/*
 * A power tile with one inventory slot.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityEssenceConduit extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityEssenceConduit()
	{
		super(1);
	}
}
