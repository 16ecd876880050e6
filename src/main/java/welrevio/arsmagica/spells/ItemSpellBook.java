/*
 * Stores a spell book's eight pages and its active page in the stack's tag, and exposes the pages
 * as an inventory for the book's container. Paging moves forward or back to the next filled page,
 * wrapping around.
 */
package welrevio.arsmagica.spells;

import unnamed.IInventory;
import unnamed.bq;
import unnamed.up;
import unnamed.ur;

/**
 * A book of spell scrolls. Its pages live in the stack's tag ("spell0" to "spell7" hold the item
 * ids of the scrolls) together with the active page ("activeSpell"), so a crafted copy that takes
 * the tag keeps them.
 */
public class ItemSpellBook extends up
{
	private static final int pages = 8;

	public ItemSpellBook(int itemID)
	{
		super(itemID);
	}

	private static bq GetTag(ur bookStack)
	{
		// Creates the tag on first use, so even a read adds an empty tag to the stack.
		if (bookStack.stackTagCompound == null) bookStack.setTagCompound(new bq());
		return bookStack.stackTagCompound;
	}

	// A client learns the new active page from packet 14.
	public void SetActiveSlot(ur bookStack, int slot)
	{
		GetTag(bookStack).a("activeSpell", slot);
	}

	// The active page moves to the next page holding a spell; returns its index.
	public int SetNextSlot(ur bookStack)
	{
		return MoveActiveSlot(bookStack, 1);
	}

	public int SetPrevSlot(ur bookStack)
	{
		// Stepping by pages - 1 is one step back modulo 8, so from page 2 it tries 1, then 0, then
		// 7.
		return MoveActiveSlot(bookStack, pages - 1);
	}

	// An empty book keeps its active page.
	private int MoveActiveSlot(ur bookStack, int step)
	{
		bq tag = GetTag(bookStack);
		int slot = tag.e("activeSpell");
		for (int i = 1; i <= pages; i++)
		{
			// At i = 8 the search reaches the active page itself, so a book whose only spell sits
			// there stays on that page.
			int next = (slot + i * step) % pages;
			if (tag.e("spell" + next) != 0)
			{
				tag.a("activeSpell", next);
				return next;
			}
		}
		return slot;
	}

	// The book's pages as an inventory that reads and writes the stack's tag.
	public IInventory ConvertToInventory(final ur bookStack)
	{
		return new IInventory()
		{
			public int getSizeInventory()
			{
				return pages;
			}

			public ur getStackInSlot(int slot)
			{
				int id = GetTag(bookStack).e("spell" + slot);
				// Each call builds a new one-item stack, so editing it never touches the tag; only
				// setInventorySlotContents writes.
				return id == 0 ? null : new ur(id, 1, 0);
			}

			public ur decrStackSize(int slot, int amount)
			{
				ur stack = getStackInSlot(slot);
				// Any positive amount empties the whole page.
				if (amount > 0) setInventorySlotContents(slot, null);
				return stack;
			}

			public void setInventorySlotContents(int slot, ur stack)
			{
				if (stack == null)
					GetTag(bookStack).removeTag("spell" + slot);
				else
					GetTag(bookStack).a("spell" + slot, stack.itemID);
			}
		};
	}
}
