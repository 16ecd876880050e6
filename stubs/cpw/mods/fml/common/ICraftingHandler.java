// Stand-in for FML's crafting handler (ICraftingHandler).
package cpw.mods.fml.common;

import unnamed.IInventory;
import unnamed.qx;
import unnamed.ur;

public interface ICraftingHandler {
	void onCrafting(qx player, ur item, IInventory craftMatrix);

	void onSmelting(qx player, ur item);
}
