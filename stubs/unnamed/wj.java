// Stand-in for Minecraft's smelting recipes (FurnaceRecipes).
package unnamed;

import java.util.HashMap;

public class wj {
	private static final wj instance = new wj();
	private final HashMap<Integer, ur> results = new HashMap<Integer, ur>();

	private wj() {
		addSmelting(amq.z.cm, new ur(amq.w), 0.1F);
		addSmelting(amq.H.cm, new ur(amq.P), 0.1F);
	}

	public static wj a() {
		return instance;
	}

	public void addSmelting(int id, ur result, float experience) {
		results.put(id, result);
	}

	public ur getSmeltingResult(ur stack) {
		return stack == null ? null : results.get(stack.itemID);
	}
}
