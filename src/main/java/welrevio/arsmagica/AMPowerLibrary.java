package welrevio.arsmagica;

/**
 * Power values for the essence network. Channel Essence pays mana into a power-interaction tile
 * one for one, and each tile keeps its own store and capacity, so no block or item has a value of
 * its own yet: the lookups start empty.
 */
public class AMPowerLibrary
{
	public static void initializePowerLookups()
	{
	}
}
