// Stand-in for Minecraft's container (Container).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
	public List<Slot> inventorySlots = new ArrayList<Slot>();

	protected Slot addSlotToContainer(Slot slot) {
		inventorySlots.add(slot);
		return slot;
	}

	public abstract boolean canInteractWith(qx player);

	// A click on a slot; only the shift-click (mode 1) is stood in for: the slot's stack goes into the player's inventory.
	public ur slotClick(int slotId, int mouseButton, int mode, qx player) {
		Slot slot = inventorySlots.get(slotId);
		ur stack = slot.inventory.getStackInSlot(slot.slotIndex);
		// Other modes and empty slots return null and change nothing; Minecraft's slotClick
		// handles every mode.
		if (mode != 1 || stack == null) return null;
		stack = slot.inventory.decrStackSize(slot.slotIndex, stack.stackSize);
		player.bJ.addItemStackToInventory(stack);
		slot.onPickupFromSlot(player, stack);
		return stack;
	}
}
