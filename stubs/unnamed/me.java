// Stand-in for Minecraft's creature type (EnumCreatureType): a monster, b creature.
package unnamed;

/**
 * Lacks the water creature type that Minecraft's creature type has.
 */
public enum me {
	a, b
}
