// Stand-in for Minecraft's creature attribute (EnumCreatureAttribute): a undefined, b undead, c arthropod.
package unnamed;

public enum mf {
	a, b, c
}
