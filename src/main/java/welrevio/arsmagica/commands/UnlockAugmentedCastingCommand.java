/*
 * Takes exactly one player name, hands that player and its p to the proxy's
 * UnlockAugmentedCasting, then tells admins.
 */
package welrevio.arsmagica.commands;

import welrevio.arsmagica.AMCore;

import unnamed.CommandBase;
import unnamed.ICommandSender;
import unnamed.WrongUsageException;
import unnamed.iq;

/**
 * Lets an online player cast in augmented mode.
 */
public class UnlockAugmentedCastingCommand extends CommandBase
{
	@Override
	public String getCommandName()
	{
		return "unlockaugmentedcasting";
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "/unlockaugmentedcasting <player>";
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args)
	{
		// Any other argument count, including none, gives the usage message before a player is
		// looked up.
		if (args.length != 1) throw new WrongUsageException(getCommandUsage(sender));
		iq player = getPlayer(sender, args[0]);
		AMCore.proxy.UnlockAugmentedCasting(player, player.p);
		notifyAdmins(sender, "Unlocked augmented casting for %s", player.bR);
	}
}
