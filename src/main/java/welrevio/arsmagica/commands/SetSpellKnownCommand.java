/*
 * Finds the spell whose scroll name, with spaces removed, matches the second argument ignoring
 * case. It reads an optional true or false and sets that spell's known state, by its cj, through
 * SetSpellKnown before notifying admins.
 */
package welrevio.arsmagica.commands;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.CommandBase;
import unnamed.ICommandSender;
import unnamed.WrongUsageException;
import unnamed.iq;

/**
 * Marks one spell known (or, with false, unknown) to an online player. The spell is named
 * without spaces, in any case: "MeteorJump" for Meteor Jump.
 */
public class SetSpellKnownCommand extends CommandBase
{
	@Override
	public String getCommandName()
	{
		return "setspellknown";
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "/setspellknown <player> <spell name without spaces> [true|false]";
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args)
	{
		if (args.length < 2 || args.length > 3) throw new WrongUsageException(getCommandUsage(sender));
		ItemSpellScroll spell = null;
		// There is no break: if two names match once spaces are removed, the last one in
		// SpellList.allSpells wins.
		for (ItemSpellScroll s : SpellList.allSpells)
			if (s.SpellScrollName().replace(" ", "").equalsIgnoreCase(args[1])) spell = s;
		// The flag is matched exactly, so "TRUE" or "yes" is refused.
		if (spell == null || (args.length == 3 && !args[2].equals("true") && !args[2].equals("false")))
			throw new WrongUsageException(getCommandUsage(sender));
		// With no third argument the spell becomes known.
		boolean known = args.length == 2 || args[2].equals("true");
		iq player = getPlayer(sender, args[0]);
		AMCore.proxy.ExtendedPropertiesFor(player).SetSpellKnown(spell.cj, known);
		notifyAdmins(sender, "%s %s %s", spell.SpellScrollName(), known ? "is now known to" : "is no longer known to", player.bR);
	}
}
