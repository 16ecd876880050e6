/*
 * Checks a player name and a whole-number level against 1 to CommonProxy.maxMagicLevel, writes the
 * level with setMagicLevel and reports it through notifyAdmins.
 */
package welrevio.arsmagica.commands;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.CommandBase;
import unnamed.ICommandSender;
import unnamed.WrongUsageException;
import unnamed.iq;

/**
 * Sets an online player's magic level, from 1 to the cap, without the experience cost.
 */
public class SetMagicLevelCommand extends CommandBase
{
	@Override
	public String getCommandName()
	{
		return "setmagiclevel";
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "/setmagiclevel <player> <level 1-" + CommonProxy.maxMagicLevel + ">";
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
		int level;
		try
		{
			// "+5" and "05" both parse to 5. "abc", or a number past int's range, fails here with
			// the usage message.
			level = Integer.parseInt(args[1]);
		}
		catch (NumberFormatException e)
		{
			throw new WrongUsageException(getCommandUsage(sender));
		}
		// Both ends are inclusive: 0 and maxMagicLevel + 1 are refused before the player is looked
		// up.
		if (level < 1 || level > CommonProxy.maxMagicLevel) throw new WrongUsageException(getCommandUsage(sender));
		iq player = getPlayer(sender, args[0]);
		AMCore.proxy.ExtendedPropertiesFor(player).setMagicLevel(level);
		notifyAdmins(sender, "Set %s's magic level to %d", player.bR, level);
	}
}
