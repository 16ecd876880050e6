/*
 * A power tile with two inventory slots.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityEssenceRefiner extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityEssenceRefiner()
	{
		super(2);
	}
}
