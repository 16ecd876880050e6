// Stand-in for Minecraft's container (Container).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
	public List<Slot> inventorySlots = new ArrayList<Slot>();

	protected Slot addSlotToContainer(Slot slot) {
		slot.slotNumber = inventorySlots.size();
		inventorySlots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return inventorySlots.get(index);
	}

	public abstract boolean canInteractWith(qx player);
}
