// Stand-in for Minecraft's world type (WorldType) with Forge's base biome list.
package unnamed;

public class yn {
	public static yy[] base11Biomes = {yy.d, yy.f, yy.e, yy.h, yy.c, yy.g};
}
