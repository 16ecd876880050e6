// Stand-in for Minecraft's command base class (CommandBase).
package unnamed;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
	public int getRequiredPermissionLevel() {
		return 4;
	}

	public boolean canCommandSenderUseCommand(ICommandSender sender) {
		return sender.canCommandSenderUseCommand(getRequiredPermissionLevel(), getCommandName());
	}

	public static iq getPlayer(ICommandSender sender, String name) {
		// Only names are looked up here; Minecraft's getPlayer also accepts selectors such as @p.
		iq player = MinecraftServer.D().b.getPlayerForUsername(name);
		if (player == null) throw new PlayerNotFoundException();
		return player;
	}

	// Tells the sender, and logs it when the sender is not the server itself.
	public static void notifyAdmins(ICommandSender sender, String message, Object... args) {
		String text = String.format(message, args);
		if (sender != MinecraftServer.D()) System.out.println("[" + sender.getCommandSenderName() + ": " + text + "]");
		sender.sendChatToPlayer(text);
	}
}
