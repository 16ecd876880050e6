// Stand-in for Minecraft's biome (BiomeGenBase): the 1.4 biomes the code names.
package unnamed;

/**
 * Holds no biome data, unlike Minecraft's biomes.
 */
public class yy {
	// b ocean, c plains, d desert, e extreme hills, f forest, g taiga, h swampland, i river, j hell, l frozen ocean, m frozen river,
	// n ice plains, o ice mountains, r beach, s desert hills, t forest hills, u taiga hills, v extreme hills edge, w jungle, x jungle hills.
	public static final yy b = new yy(), c = new yy(), d = new yy(), e = new yy(), f = new yy(), g = new yy(), h = new yy(), i = new yy(),
			j = new yy(), l = new yy(), m = new yy(), n = new yy(), o = new yy(), r = new yy(), s = new yy(), t = new yy(), u = new yy(),
			v = new yy(), w = new yy(), x = new yy();
}
