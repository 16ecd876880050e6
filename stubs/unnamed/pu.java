// Stand-in for Minecraft's lightning bolt (EntityLightningBolt): on its first tick it sets fire and strikes entities within 3 blocks.
package unnamed;

public class pu extends lq {
	public pu(yc world, double x, double y, double z) {
		super(world);
		b(x, y, z);
	}

	public void onUpdate() {
		if (ticksExisted++ == 0) {
			int bx = (int) Math.floor(t), by = (int) Math.floor(u), bz = (int) Math.floor(v);
			if (!p.I && p.a(bx, by, bz) == 0) p.e(bx, by, bz, amq.au.cm);
			// Hits entities directly instead of calling each one's lightning-strike handler.
			for (Object o : p.b(this, D.b(3, 3, 3))) {
				((lq) o).a(lh.a, 5);
				((lq) o).c(8);
			}
		} else if (ticksExisted > 2) x();
	}
}
