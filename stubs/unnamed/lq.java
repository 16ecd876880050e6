// Stand-in for Minecraft's base entity (Entity).
package unnamed;

import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class lq {
	private static int nextEntityID;
	public int k = nextEntityID++;
	public yc p;
	public double t, u, v;
	public double w, x, y;
	public float z, A;
	public aoe D = aoe.a(0, 0, 0, 0, 0, 0);
	public boolean E;
	public boolean L;
	public float width = 0.6F;
	public float O = 1.8F;
	public float S;
	public lq o;
	public boolean am;
	public int ticksExisted;
	public int fire;

	public lq(yc world) {
		p = world;
		b(0, 0, 0);
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
	}

	public void setSize(float w, float h) {
		width = w;
		O = h;
		b(t, u, v);
	}

	public void b(double x, double y, double z) {
		t = x;
		u = y;
		v = z;
		D = aoe.a(x - width / 2, y, z - width / 2, x + width / 2, y + O, z + width / 2);
	}

	public void g(double x, double y, double z) {
		w += x;
		this.x += y;
		this.y += z;
	}

	public void x() {
		L = true;
	}

	public float e() {
		return 0;
	}

	public double e(lq other) {
		double dx = t - other.t, dy = u - other.u, dz = v - other.v;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean a(lh source, int amount) {
		return false;
	}

	public void c(int seconds) {
		if (fire < seconds * 20) fire = seconds * 20;
	}

	public boolean G() {
		int id = p.a((int) Math.floor(t), (int) Math.floor(u), (int) Math.floor(v));
		return id == amq.D.cm || id == amq.E.cm;
	}

	public EntityItem a(ur stack, float yOffset) {
		EntityItem item = new EntityItem(p, t, u + yOffset, v, stack);
		p.d(item);
		return item;
	}

	// One tick: fire burns, entities below the world die.
	public void onUpdate() {
		ticksExisted++;
		if (fire > 0) {
			if (fire % 20 == 0) a(lh.b, 1);
			fire--;
		}
		// Living entities too are removed at once; Minecraft deals them out-of-world damage.
		if (u < -64) x();
	}

	// Moves by the given amounts; a solid block stops the move on that axis.
	public void moveEntity(double dx, double dy, double dz) {
		// Tests one point per axis at the feet, not the entity's box; Minecraft sweeps the whole
		// box and steps up.
		boolean falling = dy < 0;
		E = false;
		if (blocked(t, u + dy, v)) {
			if (falling) {
				u = Math.floor(u + dy) + 1;
				E = true;
			}
			dy = 0;
			x = 0;
		}
		if (blocked(t + dx, u + dy, v)) { dx = 0; w = 0; }
		if (blocked(t + dx, u + dy, v + dz)) { dz = 0; y = 0; }
		b(t + dx, u + dy, v + dz);
		int bx = (int) Math.floor(t), by = (int) Math.floor(u), bz = (int) Math.floor(v);
		amq block = amq.p[p.a(bx, by, bz)];
		if (block != null) block.onEntityCollidedWithBlock(p, bx, by, bz, this);
		if (E) {
			if (S > 0) fall(S);
			S = 0;
		} else if (dy < 0) S -= dy;
	}

	private boolean blocked(double x, double y, double z) {
		int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
		amq block = amq.p[p.a(bx, by, bz)];
		return block != null && block.e(p, bx, by, bz) != null;
	}

	protected void fall(float distance) {
	}

	public void writeToNBT(bq tag) {
		// Separate keys; Minecraft saves Pos, Motion and Rotation as lists.
		tag.setDouble("PosX", t);
		tag.setDouble("PosY", u);
		tag.setDouble("PosZ", v);
		tag.setDouble("MotionX", w);
		tag.setDouble("MotionY", x);
		tag.setDouble("MotionZ", y);
		tag.setFloat("Yaw", z);
		tag.setFloat("Pitch", A);
		tag.setFloat("FallDistance", S);
		tag.a("Fire", fire);
		writeEntityToNBT(tag);
	}

	protected void writeEntityToNBT(bq tag) {
	}
}
