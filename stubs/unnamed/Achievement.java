// Stand-in for Minecraft's achievement (Achievement); e is its stat id.
package unnamed;

public class Achievement {
	public final int e;
	public final String name;
	public final int displayColumn, displayRow;
	public final ur icon;
	public final Achievement parent;

	public Achievement(int id, String name, int column, int row, ur icon, Achievement parent) {
		e = id;
		this.name = name;
		displayColumn = column;
		displayRow = row;
		this.icon = icon;
		this.parent = parent;
		StatList.oneShotStats.put(id, this);
	}
}
