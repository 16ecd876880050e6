/*
 * Looks up the one named player, calls SetSpellKnown with true for every entry of
 * SpellList.allSpells on that player's extended properties, then notifies admins.
 */
package welrevio.arsmagica.commands;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.AMExtendedProperties;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.CommandBase;
import unnamed.ICommandSender;
import unnamed.WrongUsageException;
import unnamed.iq;

/**
 * Marks every spell known to an online player.
 */
public class UnlockAllSpellsCommand extends CommandBase
{
	@Override
	public String getCommandName()
	{
		return "unlockallspells";
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "/unlockallspells <player>";
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args)
	{
		if (args.length != 1) throw new WrongUsageException(getCommandUsage(sender));
		iq player = getPlayer(sender, args[0]);
		// The properties are fetched once and reused for the whole loop.
		AMExtendedProperties props = AMCore.proxy.ExtendedPropertiesFor(player);
		// Spells already known are set again. An empty SpellList.allSpells changes nothing, but
		// the message is still sent.
		for (ItemSpellScroll spell : SpellList.allSpells)
			props.SetSpellKnown(spell.cj, true);
		notifyAdmins(sender, "Unlocked all spells for %s", player.bR);
	}
}
