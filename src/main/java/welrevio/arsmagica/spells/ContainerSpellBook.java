/*
 * Container whose first slots are the book's pages in one row at y 18, followed by 27
 * main-inventory slots and 9 hotbar slots. It stays open only for the very same book stack object.
 */
package welrevio.arsmagica.spells;

import unnamed.Container;
import unnamed.IInventory;
import unnamed.InventoryPlayer;
import unnamed.Slot;
import unnamed.qx;
import unnamed.ur;

/**
 * The spell book's pages above the player's inventory. A page takes only a spell scroll.
 */
public class ContainerSpellBook extends Container
{
	private ur bookStack;

	public ContainerSpellBook(InventoryPlayer playerInventory, ur bookStack, IInventory bookInventory)
	{
		this.bookStack = bookStack;
		for (int i = 0; i < bookInventory.getSizeInventory(); i++)
		{
			addSlotToContainer(new Slot(bookInventory, i, 8 + i * 18, 18)
			{
				public boolean isItemValid(ur stack)
				{
					return stack != null && stack.b() instanceof ItemSpellScroll;
				}
			});
		}
		// Main-inventory rows use player indices 9 to 35, so row 1, column 2 is index 20, drawn at
		// x 44, y 68.
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 9; col++)
				addSlotToContainer(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 50 + row * 18));
		}
		for (int col = 0; col < 9; col++)
			addSlotToContainer(new Slot(playerInventory, col, 8 + col * 18, 108));
	}

	// Open only while the book is still in hand.
	@Override
	public boolean canInteractWith(qx player)
	{
		// Compared by reference, so a different but equal stack closes the container.
		return player.bS() == bookStack;
	}
}
