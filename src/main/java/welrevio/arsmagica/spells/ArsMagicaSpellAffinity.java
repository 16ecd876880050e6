/*
 * Plain constants with no fields; declaration order fixes each ordinal().
 */
package welrevio.arsmagica.spells;

/**
 * The kinds of magic a spell belongs to; getAffinity returns one or two of them.
 */
public enum ArsMagicaSpellAffinity
{
	NONE,
	AIR,
	ARCANE,
	EARTH,
	ENDER,
	FIRE,
	ICE,
	LIFE,
	LIGHTNING,
	PLANT,
	WATER
}
