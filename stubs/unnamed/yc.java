// Stand-in for Minecraft's world (World): blocks (bedrock at y 0), tile entities, entities, weather and time.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class yc implements ym {
	public boolean I;
	public List e = new ArrayList();
	public List<lq> weatherEffects = new ArrayList<lq>();
	public Random t = new Random();
	public WorldProvider u;
	public WorldProvider provider;
	protected WorldInfo worldInfo = new WorldInfo();
	private float rainStrength;
	private final HashMap<Long, Integer> blocks = new HashMap<Long, Integer>();
	private final HashMap<Long, any> tileEntities = new HashMap<Long, any>();

	public yc(int dimension) {
		u = provider = new WorldProvider(dimension);
	}

	private static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF;
	}

	public int a(int x, int y, int z) {
		if (y < 0 || y >= 256) return 0;
		Integer cell = blocks.get(key(x, y, z));
		if (cell == null) return y == 0 ? amq.C.cm : 0;
		return cell & 0xFFF;
	}

	public int h(int x, int y, int z) {
		Integer cell = blocks.get(key(x, y, z));
		return cell == null ? 0 : cell >> 12;
	}

	public boolean e(int x, int y, int z, int id) {
		return d(x, y, z, id, 0);
	}

	public boolean d(int x, int y, int z, int id, int meta) {
		return c(x, y, z, id, meta);
	}

	// Sets id and metadata; a new block that has a tile entity gets a fresh one.
	public boolean c(int x, int y, int z, int id, int meta) {
		if (y < 0 || y >= 256) return false;
		int oldId = a(x, y, z);
		long k = key(x, y, z);
		if (id == 0) blocks.remove(k);
		else blocks.put(k, id | (meta & 15) << 12);
		// Calls no break hook on the old block and no placement hook on the new one, as
		// Minecraft's chunk does.
		if (oldId != id) {
			tileEntities.remove(k);
			if (amq.p[id] != null && amq.p[id].hasTileEntity(meta)) {
				any te = amq.p[id].createTileEntity(this, meta);
				te.k = this;
				te.xCoord = x;
				te.yCoord = y;
				te.zCoord = z;
				tileEntities.put(k, te);
			}
		}
		return true;
	}

	public boolean c(int x, int y, int z, int meta) {
		blocks.put(key(x, y, z), a(x, y, z) | (meta & 15) << 12);
		return true;
	}

	public any q(int x, int y, int z) {
		return tileEntities.get(key(x, y, z));
	}

	public boolean t(int x, int y, int z) {
		// Treats every column as loaded; Minecraft checks for a loaded chunk.
		return y >= 0 && y < 256;
	}

	public boolean k(int x, int y, int z) {
		for (int yy = Math.max(y, 0); yy < 256; yy++) if (a(x, yy, z) != 0) return false;
		return true;
	}

	// The spawn point, on the server's floor around 0, 0.
	public s H() {
		// Always the same point; Minecraft reads the spawn from the world info.
		return new s(0, 64, 0);
	}

	public WorldInfo K() {
		return worldInfo;
	}

	public float j(float partialTick) {
		// Ignores the partial tick; Minecraft blends the last and current rain strength.
		return rainStrength;
	}

	public boolean N() {
		return j(1.0F) > 0.2F;
	}

	public boolean D(int x, int y, int z) {
		// Skips Minecraft's biome and precipitation-height checks, so snowy or dry places count
		// too.
		return N() && k(x, y, z);
	}

	public long getWorldTime() {
		return worldInfo.worldTime;
	}

	public boolean d(lq entity) {
		entity.p = this;
		e.add(entity);
		return true;
	}

	public boolean c(pu bolt) {
		weatherEffects.add(bolt);
		return true;
	}

	public List a(Class type, aoe box) {
		List found = new ArrayList();
		for (Object o : e) {
			lq entity = (lq) o;
			if (!entity.L && type.isInstance(entity) && entity.D.intersectsWith(box)) found.add(entity);
		}
		return found;
	}

	public List b(lq except, aoe box) {
		List found = a(lq.class, box);
		found.remove(except);
		return found;
	}

	public lq getEntityByID(int id) {
		for (Object o : e) if (((lq) o).k == id) return (lq) o;
		return null;
	}

	public qx getPlayerEntityByName(String name) {
		for (Object o : e) if (o instanceof qx && ((qx) o).bR.equals(name)) return (qx) o;
		return null;
	}

	/**
	 * Empty, like the two sound methods below; Minecraft passes these on to the world's listeners.
	 */
	public void a(String particle, double x, double y, double z, double vx, double vy, double vz) {
	}

	public void a(double x, double y, double z, String sound, float volume, float pitch) {
	}

	public void playSoundAtEntity(lq entity, String sound, float volume, float pitch) {
	}

	// One world tick: time, rain, weather effects, entities (the dead leave).
	public void tick() {
		worldInfo.worldTime++;
		rainStrength = Math.max(0, Math.min(1, rainStrength + (worldInfo.raining ? 0.01F : -0.01F)));
		tickEntities();
	}

	public void tickEntities() {
		for (lq bolt : weatherEffects) bolt.onUpdate();
		weatherEffects.removeIf(bolt -> bolt.L);
		for (Object o : new ArrayList(e)) if (!((lq) o).L) ((lq) o).onUpdate();
		// The tracker has sent each changed velocity to the clients by now.
		for (Object o : e) ((lq) o).am = false;
		e.removeIf(o -> ((lq) o).L);
	}
}
