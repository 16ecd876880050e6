// Stand-in for Forge's hooks (ForgeHooks).
package net.minecraftforge.common;

import unnamed.amq;
import unnamed.yc;

public class ForgeHooks {
	// Plants a flower (yellow or red) or tall grass at x, y, z.
	public static void plantGrass(yc world, int x, int y, int z) {
		int roll = world.t.nextInt(4);
		// The choice here is fixed; Forge's list also holds plants added through addGrassPlant.
		amq plant = roll == 0 ? amq.ag : roll == 1 ? amq.ah : amq.aa;
		if (plant.d(world, x, y, z)) world.d(x, y, z, plant.cm, plant == amq.aa ? 1 : 0);
	}
}
