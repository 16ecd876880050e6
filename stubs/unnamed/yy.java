// Stand-in for Minecraft's biome (BiomeGenBase) with the 1.4 biome ids.
package unnamed;

public class yy {
	public static final yy[] a = new yy[256];
	public static final yy b = new yy(0, "Ocean"), c = new yy(1, "Plains"), d = new yy(2, "Desert"), e = new yy(3, "Extreme Hills"),
			f = new yy(4, "Forest"), g = new yy(5, "Taiga"), h = new yy(6, "Swampland"), i = new yy(7, "River"), j = new yy(8, "Hell"),
			l = new yy(10, "FrozenOcean"), m = new yy(11, "FrozenRiver"), n = new yy(12, "Ice Plains"), o = new yy(13, "Ice Mountains"),
			r = new yy(16, "Beach"), s = new yy(17, "DesertHills"), t = new yy(18, "ForestHills"), u = new yy(19, "TaigaHills"),
			v = new yy(20, "Extreme Hills Edge"), w = new yy(21, "Jungle"), x = new yy(22, "JungleHills");
	public final int biomeID;
	public final String biomeName;

	public yy(int id, String name) {
		biomeID = id;
		biomeName = name;
		a[id] = this;
	}
}
