/*
 * Does nothing: initializePowerLookups has an empty body, so calling it at any point changes no
 * state.
 */
package welrevio.arsmagica;

/**
 * Power values for the essence network. Channel Essence pays mana into a power-interaction tile
 * one for one, and each tile keeps its own store up to a fixed capacity, so there is nothing to
 * look up.
 */
public class AMPowerLibrary
{
	public static void initializePowerLookups()
	{
	}
}
