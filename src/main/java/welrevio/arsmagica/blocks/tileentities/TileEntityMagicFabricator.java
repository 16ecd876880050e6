/*
 * A power-interaction tile entity whose only code passes 2 to its base constructor.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityMagicFabricator extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityMagicFabricator()
	{
		super(2);
	}
}
