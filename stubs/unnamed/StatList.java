// Stand-in for Minecraft's stat registry (StatList): each achievement by its stat id.
package unnamed;

import java.util.HashMap;

public class StatList {
	public static final HashMap<Integer, Achievement> oneShotStats = new HashMap<Integer, Achievement>();

	public static Achievement getOneShotStat(int id) {
		return oneShotStats.get(id);
	}
}
