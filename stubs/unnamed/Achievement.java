// Stand-in for Minecraft's achievement (Achievement); e is its stat id.
package unnamed;

public class Achievement {
	public final int e;

	public Achievement(int id, String name, int column, int row, ur icon, Achievement parent) {
		e = id;
		// Registers at construction; Minecraft registers only in registerAchievement.
		StatList.oneShotStats.put(id, this);
	}
}
