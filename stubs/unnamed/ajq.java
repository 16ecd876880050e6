// Stand-in for Minecraft's crop block (BlockCrops); metadata 7 is ripe.
package unnamed;

import java.util.Random;

public class ajq extends aje {
	public ajq(int id) {
		super(id);
	}

	public void b(yc world, int x, int y, int z, Random random) {
		// Grows every tick, ignoring light and chance.
		int meta = world.h(x, y, z);
		if (meta < 7) world.c(x, y, z, meta + 1);
	}

	public void c_(yc world, int x, int y, int z) {
		world.c(x, y, z, 7);
	}
}
