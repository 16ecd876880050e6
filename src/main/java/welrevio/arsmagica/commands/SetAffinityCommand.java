/*
 * Parses a player name and an affinity name, sets that player's affinity through the proxy's
 * extended properties, and reports it through notifyAdmins. Any bad argument ends in the usage
 * message.
 */
package welrevio.arsmagica.commands;

import java.util.Arrays;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.spells.ArsMagicaSpellAffinity;

import unnamed.CommandBase;
import unnamed.ICommandSender;
import unnamed.WrongUsageException;
import unnamed.iq;

/**
 * Sets an online player's affinity to one of the spell affinities.
 */
public class SetAffinityCommand extends CommandBase
{
	@Override
	public String getCommandName()
	{
		return "setaffinity";
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		// Builds the choices from the enum's values: an enum with values A and B gives "[A, B]",
		// then "A,B" once brackets and spaces go, then "a|b".
		return "/setaffinity <player> <" + Arrays.toString(ArsMagicaSpellAffinity.values()).replaceAll("[\\[\\] ]", "").replace(',', '|').toLowerCase() + ">";
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args)
	{
		if (args.length != 2) throw new WrongUsageException(getCommandUsage(sender));
		ArsMagicaSpellAffinity affinity;
		try
		{
			// Upper-casing makes the name case-insensitive. An unknown name's
			// IllegalArgumentException becomes the usage error before any player lookup.
			affinity = ArsMagicaSpellAffinity.valueOf(args[1].toUpperCase());
		}
		catch (IllegalArgumentException e)
		{
			throw new WrongUsageException(getCommandUsage(sender));
		}
		iq player = getPlayer(sender, args[0]);
		AMCore.proxy.ExtendedPropertiesFor(player).SetAffinity(affinity);
		notifyAdmins(sender, "Set %s's affinity to %s", player.bR, affinity.name().toLowerCase());
	}
}
