// Stand-in for Minecraft's player inventory (InventoryPlayer).
package unnamed;

public class InventoryPlayer implements IInventory {
	public ur[] mainInventory = new ur[36];
	public ur[] armorInventory = new ur[4];
	public int currentItem;
	public qx player;

	public InventoryPlayer(qx player) {
		this.player = player;
	}

	public ur getCurrentItem() {
		return mainInventory[currentItem];
	}

	public int getSizeInventory() {
		return mainInventory.length + armorInventory.length;
	}

	public ur getStackInSlot(int slot) {
		return slot < mainInventory.length ? mainInventory[slot] : armorInventory[slot - mainInventory.length];
	}

	public void setInventorySlotContents(int slot, ur stack) {
		if (slot < mainInventory.length) mainInventory[slot] = stack;
		else armorInventory[slot - mainInventory.length] = stack;
	}

	public ur decrStackSize(int slot, int amount) {
		ur stack = getStackInSlot(slot);
		if (stack == null) return null;
		if (stack.stackSize <= amount) {
			setInventorySlotContents(slot, null);
			return stack;
		}
		stack.stackSize -= amount;
		return new ur(stack.itemID, amount, stack.j());
	}

	// Puts the stack into the first empty main slot; false when none is free.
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
