// Stand-in for Minecraft's player inventory (InventoryPlayer): the 36 main slots.
package unnamed;

public class InventoryPlayer implements IInventory {
	public ur[] mainInventory = new ur[36];
	public int currentItem;

	public ur getCurrentItem() {
		return mainInventory[currentItem];
	}

	/**
	 * Gives 36 here; Minecraft's also counts the four armor slots.
	 */
	public int getSizeInventory() {
		return mainInventory.length;
	}

	public ur getStackInSlot(int slot) {
		return mainInventory[slot];
	}

	public void setInventorySlotContents(int slot, ur stack) {
		mainInventory[slot] = stack;
	}

	public ur decrStackSize(int slot, int amount) {
		ur stack = mainInventory[slot];
		if (stack.stackSize <= amount) {
			mainInventory[slot] = null;
			return stack;
		}
		stack.stackSize -= amount;
		return new ur(stack.itemID, amount, stack.j());
	}

	// Puts the stack into the first empty slot; false when none is free.
	public boolean addItemStackToInventory(ur stack) {
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] == null) {
				mainInventory[i] = stack;
				return true;
			}
		}
		return false;
	}
}
