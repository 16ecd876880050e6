// Stand-in for Minecraft's smelting recipes (FurnaceRecipes).
package unnamed;

import java.util.HashMap;

public class wj {
	private static final wj instance = new wj();
	private final HashMap<Integer, ur> results = new HashMap<Integer, ur>();

	private wj() {
		// Holds only two recipes, far fewer than Minecraft's.
		results.put(amq.z.cm, new ur(amq.w));
		results.put(amq.H.cm, new ur(amq.P));
	}

	public static wj a() {
		return instance;
	}

	public ur getSmeltingResult(ur stack) {
		return results.get(stack.itemID);
	}
}
