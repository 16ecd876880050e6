// Stand-in for Minecraft's inventory interface (IInventory).
package unnamed;

/**
 * Lacks stack limit, naming and change notification.
 */
public interface IInventory {
	int getSizeInventory();

	ur getStackInSlot(int slot);

	ur decrStackSize(int slot, int amount);

	void setInventorySlotContents(int slot, ur stack);
}
