// Stand-in for Minecraft's sapling block (BlockSapling).
package unnamed;

import java.util.Random;

public class ama extends aje {
	public ama(int id) {
		super(id);
	}

	public void b(yc world, int x, int y, int z, Random random) {
		// Needs no light, unlike Minecraft, which checks light level 9.
		if (random.nextInt(7) == 0) c(world, x, y, z, random);
	}

	// Grows a small tree: four logs under a 3x3x2 crown of leaves.
	public void c(yc world, int x, int y, int z, Random random) {
		for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) for (int dy = 3; dy <= 4; dy++) world.e(x + dx, y + dy, z + dz, amq.N.cm);
		world.e(x, y + 5, z, amq.N.cm);
		for (int i = 0; i < 4; i++) world.e(x, y + i, z, amq.M.cm);
	}
}
