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
}
