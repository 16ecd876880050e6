// Stand-in for Minecraft's creature attribute (EnumCreatureAttribute): a undefined, b undead.
package unnamed;

/**
 * Lacks the arthropod value that Minecraft's creature attribute has.
 */
public enum mf {
	a, b
}
