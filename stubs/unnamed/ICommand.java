// Stand-in for Minecraft's command (ICommand).
package unnamed;

/**
 * Lacks aliases and tab completion.
 */
public interface ICommand {
	String getCommandName();

	String getCommandUsage(ICommandSender sender);

	void processCommand(ICommandSender sender, String[] args);

	boolean canCommandSenderUseCommand(ICommandSender sender);
}
