// Stand-in for Minecraft's plant block (BlockFlower): passable, stands on grass, dirt or farmland.
package unnamed;

public class aje extends amq {
	public aje(int id) {
		super(id);
		setPassable();
		setTickRandomly();
	}

	public boolean d(yc world, int x, int y, int z) {
		int below = world.a(x, y - 1, z);
		return world.a(x, y, z) == 0 && (below == amq.x.cm || below == amq.y.cm || below == amq.aD.cm);
	}
}
