// Stand-in for Minecraft's block item (ItemBlock); its item id is the block id.
package unnamed;

public class vq extends up {
	public vq(int id) {
		super(id);
	}

	public boolean onItemUse(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		int[][] off = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		x += off[side][0];
		y += off[side][1];
		z += off[side][2];
		if (stack.stackSize <= 0 || !amq.p[cj].d(world, x, y, z)) return false;
		world.d(x, y, z, cj, stack.j());
		stack.stackSize--;
		return true;
	}
}
