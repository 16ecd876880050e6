/*
 * A power tile with one inventory slot.
 */
package welrevio.arsmagica.blocks.tileentities;

public class TileEntityArcaneEmpowermentTable extends TileEntityArsMagicaPowerInteraction
{
	public TileEntityArcaneEmpowermentTable()
	{
		super(1);
	}
}
