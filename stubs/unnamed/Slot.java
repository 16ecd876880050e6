// Stand-in for Minecraft's container slot (Slot).
package unnamed;

public class Slot {
	public final IInventory inventory;
	public final int slotIndex;
	public int slotNumber;
	public int xDisplayPosition, yDisplayPosition;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		slotIndex = index;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public boolean isItemValid(ur stack) {
		return true;
	}

	public ur getStack() {
		return inventory.getStackInSlot(slotIndex);
	}

	public boolean getHasStack() {
		return getStack() != null;
	}

	public void putStack(ur stack) {
		inventory.setInventorySlotContents(slotIndex, stack);
	}
}
