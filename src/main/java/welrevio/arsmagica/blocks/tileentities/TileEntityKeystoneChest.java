/*
 * A TileEntityArsMagica subclass whose only code passes 27 to its base constructor.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityKeystoneChest extends TileEntityArsMagica
{
	public TileEntityKeystoneChest()
	{
		super(27);
	}
}
