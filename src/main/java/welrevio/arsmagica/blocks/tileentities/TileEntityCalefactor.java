/*
 * A power tile with two inventory slots.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityCalefactor extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityCalefactor()
	{
		super(2);
	}
}
