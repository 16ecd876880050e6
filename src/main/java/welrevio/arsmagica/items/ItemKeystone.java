/*
 * Exposes a keystone stack's tag as a three-slot InventoryArsMagica, reading it on creation and
 * rewriting it on each change.
 */
package welrevio.arsmagica.items;

import welrevio.arsmagica.blocks.tileentities.InventoryArsMagica;

import unnamed.bq;
import unnamed.up;
import unnamed.ur;

/**
 * A key holding a combination of three runes, kept in the stack's tag.
 */
public class ItemKeystone extends up
{
	public ItemKeystone(int id)
	{
		super(id);
	}

	/**
	 * The combination as an inventory; each change is written back to the stack's tag.
	 */
	public InventoryArsMagica ConvertToInventory(final ur keystoneStack)
	{
		InventoryArsMagica inventory = new InventoryArsMagica(3)
		{
			@Override
			public void onInventoryChanged()
			{
				// A stack with no tag gets a fresh one on the first change, so a later
				// ConvertToInventory reads the saved slots back.
				if (keystoneStack.stackTagCompound == null) keystoneStack.setTagCompound(new bq());
				WriteNBT(keystoneStack.stackTagCompound);
			}
		};
		// A stack with no tag starts with empty slots.
		if (keystoneStack.stackTagCompound != null) inventory.ReadNBT(keystoneStack.stackTagCompound);
		return inventory;
	}
}
