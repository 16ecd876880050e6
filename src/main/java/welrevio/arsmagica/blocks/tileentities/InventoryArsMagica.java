/*
 * Holds slot contents in a plain array in which null means empty. Every write through
 * setInventorySlotContents or decrStackSize calls onInventoryChanged, which subclasses override to
 * react. WriteNBT and ReadNBT use the key slot_ followed by the index.
 */
package welrevio.arsmagica.blocks.tileentities;

import unnamed.IInventory;
import unnamed.bq;
import unnamed.ur;

/**
 * The slots of a machine or of a held keystone. Saved as one compound with a tag per filled slot.
 */
public class InventoryArsMagica implements IInventory
{
	public ur[] stacks;

	public InventoryArsMagica(int size)
	{
		stacks = new ur[size];
	}

	@Override
	public int getSizeInventory()
	{
		return stacks.length;
	}

	@Override
	public ur getStackInSlot(int slot)
	{
		// The slot must lie in 0 to size-1, or the array access throws.
		return stacks[slot];
	}

	@Override
	public void setInventorySlotContents(int slot, ur stack)
	{
		stacks[slot] = stack;
		onInventoryChanged();
	}

	@Override
	public ur decrStackSize(int slot, int count)
	{
		ur stack = stacks[slot];
		if (stack == null) return null;
		// Taking at least the whole stack empties the slot and returns the stored object itself;
		// taking less splits it, so 4 from 10 returns a copy of 4 and leaves 6.
		if (stack.stackSize <= count)
		{
			stacks[slot] = null;
			onInventoryChanged();
			return stack;
		}
		ur taken = stack.copy();
		taken.stackSize = count;
		stack.stackSize -= count;
		onInventoryChanged();
		return taken;
	}

	// Told of every change.
	public void onInventoryChanged()
	{
	}

	public void WriteNBT(bq compound)
	{
		for (int i = 0; i < stacks.length; i++)
		{
			// Removing the tag of an empty slot stops an old stack in a reused compound from
			// coming back on read.
			if (stacks[i] != null) compound.a("slot_" + i, stacks[i].writeToNBT(new bq()));
			else compound.removeTag("slot_" + i);
		}
	}

	public void ReadNBT(bq compound)
	{
		for (int i = 0; i < stacks.length; i++)
		{
			// A slot without a tag is read as empty.
			stacks[i] = compound.b("slot_" + i) ? ur.loadItemStackFromNBT(compound.getCompoundTag("slot_" + i)) : null;
		}
	}
}
