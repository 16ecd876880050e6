// Stand-in for Minecraft's block (Block) with the registry amq.p and the vanilla blocks the code names (1.4 ids).
package unnamed;

import java.util.Random;

public class amq {
	public static final amq[] p = new amq[4096];
	public static final amq w = new amq(1);
	public static final amq x = new amq(2).setTickRandomly();
	public static final amq y = new amq(3);
	public static final amq z = new amq(4);
	public static final amq B = new ama(6);
	public static final amq C = new amq(7);
	public static final amq D = new amq(8).setPassable();
	public static final amq E = new amq(9).setPassable();
	public static final amq F = new amq(10).setPassable();
	public static final amq G = new amq(11).setPassable();
	public static final amq H = new amq(12);
	public static final amq M = new amq(17);
	public static final amq N = new amq(18).setTickRandomly();
	public static final amq P = new amq(20);
	public static final amq Z = new amq(30).setPassable();
	public static final amq aa = new aje(31);
	public static final amq ab = new aje(32);
	public static final amq ag = new aje(37);
	public static final amq ah = new aje(38);
	public static final amq ai = new ale(39, 99);
	public static final amq aj = new ale(40, 100);
	public static final amq as = new amq(49);
	public static final amq at = new amq(50).setPassable();
	public static final amq au = new amq(51).setPassable().setTickRandomly();
	public static final amq aC = new ajq(59);
	public static final amq aD = new amq(60);
	public static final amq aS = new amq(75).setPassable();
	public static final amq aT = new amq(76).setPassable();
	public static final amq aV = new amq(78).setPassable();
	public static final amq aW = new amq(79);
	public static final amq aY = new amq(81).setTickRandomly();
	public static final amq ba = new amq(83).setPassable().setTickRandomly();
	public static final amq bt = new amq(102);
	public static final amq bv = new ami(104);
	public static final amq bw = new ami(105);
	public static final amq bx = new amq(106).setPassable().setTickRandomly();
	public static final amq bC = new aje(111);
	public static final amq bJ = new amq(118);
	public static final amq bS = new aju(127).setTickRandomly();

	static {
		for (amq block : p) if (block != null) new vq(block.cm - 256);
	}

	public final int cm;
	public CreativeTabs displayOnCreativeTab;
	private boolean solid = true;
	private boolean tickRandomly;

	public amq(int id) {
		cm = id;
		p[id] = this;
	}

	protected amq setPassable() {
		solid = false;
		return this;
	}

	protected amq setTickRandomly() {
		tickRandomly = true;
		return this;
	}

	// The creative tab that shows the block.
	public amq a(CreativeTabs tab) {
		displayOnCreativeTab = tab;
		return this;
	}

	public boolean c() {
		return solid;
	}

	public boolean t() {
		return tickRandomly;
	}

	public aoe e(yc world, int x, int y, int z) {
		// A full cube for any solid block; Minecraft uses the block's own bounds.
		return solid ? aoe.a(x, y, z, x + 1, y + 1, z + 1) : null;
	}

	public boolean d(yc world, int x, int y, int z) {
		int id = world.a(x, y, z);
		return p[id] == null || !p[id].c();
	}

	public void b(yc world, int x, int y, int z, Random random) {
	}

	public void a(yc world, int x, int y, int z, int oldId, int oldMeta) {
	}

	// Drops the block as an item at x, y, z with the given chance.
	public void a(yc world, int x, int y, int z, int meta, float chance, int fortune) {
		// Ignores meta and fortune and always drops one of this block; Minecraft asks idDropped,
		// quantityDropped and damageDropped.
		if (world.I || world.t.nextFloat() > chance) return;
		world.d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, new ur(cm, 1, 0)));
	}

	public boolean hasTileEntity(int meta) {
		return false;
	}

	public any createTileEntity(yc world, int meta) {
		return null;
	}

	// Light is only drawn, so it is not kept.
	protected amq setLightValue(float light) {
		return this;
	}

	public int getRenderType() {
		return 0;
	}

	// An entity moved into the block's cell.
	public void onEntityCollidedWithBlock(yc world, int x, int y, int z, lq entity) {
	}

	// A player used the block; true when that was the whole use.
	public boolean onBlockActivated(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}
}
