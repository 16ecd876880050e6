/*
 * A power-interaction tile entity whose only code passes 3 to its base constructor.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityKeystoneReceptacle extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityKeystoneReceptacle()
	{
		super(3);
	}
}
