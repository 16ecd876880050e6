// Stand-in for Minecraft's container slot (Slot): a slot of an inventory; where it is drawn is not kept.
package unnamed;

public class Slot {
	public final IInventory inventory;
	public final int slotIndex;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		slotIndex = index;
	}

	// The player took the stack out of the slot.
	public void onPickupFromSlot(qx player, ur stack) {
	}
}
