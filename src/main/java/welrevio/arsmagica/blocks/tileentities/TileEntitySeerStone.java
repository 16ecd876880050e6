/*
 * A power-interaction tile entity whose only code passes 1 to its base constructor.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntitySeerStone extends TileEntityArsMagicaPowerInteraction
{
	public TileEntitySeerStone()
	{
		super(1);
	}
}
