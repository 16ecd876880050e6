/*
 * Uses a ten-slot inventory: slots 0 to 8 hold runes and slot OUTPUT (9) holds the scroll. When
 * decrStackSize takes anything from the output, one item also leaves each rune slot.
 * setCurrentScroll writes the output array entry directly, so onInventoryChanged does not run for
 * it. A null scroll clears the output.
 */
package welrevio.arsmagica.blocks.tileentities;

import welrevio.arsmagica.spells.ItemSpellScroll;

import unnamed.ur;

/**
 * Nine rune slots and the output slot. The client's GUI matches the runes against the player's
 * own recipes and sends the scroll they make (packet 23); that scroll shows in the output slot,
 * and taking it uses up one of each rune.
 */
public class TileEntityInscriptionTable extends TileEntityArsMagica
{
	public static final int OUTPUT = 9;
	public ItemSpellScroll currentScroll;
	// The side the server told a client (client packet 24); until then it is worked out here.
	private Boolean renderAsLeft;

	public TileEntityInscriptionTable()
	{
		super(new InventoryArsMagica(OUTPUT + 1)
		{
			@Override
			public ur decrStackSize(int slot, int count)
			{
				ur taken = super.decrStackSize(slot, count);
				if (slot == OUTPUT && taken != null)
				{
					// super goes to InventoryArsMagica's method, so this loop does not recurse;
					// empty rune slots return null and are passed over.
					for (int i = 0; i < OUTPUT; i++) super.decrStackSize(i, 1);
				}
				return taken;
			}
		});
	}

	public void setCurrentScroll(ItemSpellScroll scroll)
	{
		currentScroll = scroll;
		inventory.stacks[OUTPUT] = scroll == null ? null : new ur(scroll, 1);
	}

	public void setRenderAsLeft(boolean left)
	{
		renderAsLeft = left;
	}

	/**
	 * The table is two blocks wide: the half with the other half on its +x or +z side draws the
	 * left side.
	 */
	public boolean RenderAsLeft()
	{
		if (renderAsLeft != null) return renderAsLeft;
		// Compares k.a at this position with k.a at +x and at +z; a match at either gives true.
		int id = k.a(xCoord, yCoord, zCoord);
		return k.a(xCoord + 1, yCoord, zCoord) == id || k.a(xCoord, yCoord, zCoord + 1) == id;
	}
}
