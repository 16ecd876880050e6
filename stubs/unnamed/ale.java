// Stand-in for Minecraft's mushroom block (BlockMushroom).
package unnamed;

import java.util.Random;

public class ale extends aje {
	private final int capId;

	public ale(int id, int capId) {
		super(id);
		this.capId = capId;
	}

	// Grows a big mushroom: a stem of three cap blocks under a 3x3 cap.
	public boolean c(yc world, int x, int y, int z, Random random) {
		// Fixed shape, unlike Minecraft's generator with random height.
		for (int i = 1; i <= 4; i++) if (world.a(x, y + i, z) != 0) return false;
		for (int i = 0; i < 3; i++) world.d(x, y + i, z, capId, 10);
		for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) world.d(x + dx, y + 3, z + dz, capId, 5);
		return true;
	}
}
