// Stand-in for Minecraft's stem block (BlockStem); metadata 7 is fully grown.
package unnamed;

import java.util.Random;

public class ami extends aje {
	public ami(int id) {
		super(id);
	}

	public void b(yc world, int x, int y, int z, Random random) {
		// Grows every tick and never spawns fruit.
		int meta = world.h(x, y, z);
		if (meta < 7) world.c(x, y, z, meta + 1);
	}

	public void l(yc world, int x, int y, int z) {
		world.c(x, y, z, 7);
	}
}
