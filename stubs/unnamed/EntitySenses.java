// Stand-in for Minecraft's line-of-sight helper (EntitySenses).
package unnamed;

public class EntitySenses {
	private final md owner;

	public EntitySenses(md owner) {
		this.owner = owner;
	}

	// True when no solid block lies on the line between the two eyes.
	public boolean canSee(lq target) {
		double x0 = owner.t, y0 = owner.u + owner.e(), z0 = owner.v;
		double dx = target.t - x0, dy = target.u + target.e() - y0, dz = target.v - z0;
		int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
		for (int i = 1; i < steps; i++) {
			int x = (int) Math.floor(x0 + dx * i / steps), y = (int) Math.floor(y0 + dy * i / steps), z = (int) Math.floor(z0 + dz * i / steps);
			amq block = amq.p[owner.p.a(x, y, z)];
			if (block != null && block.c()) return false;
		}
		return true;
	}
}
