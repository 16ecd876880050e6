// Stand-in for Minecraft's command manager (ICommandManager).
package unnamed;

/**
 * Lacks command listing and completion.
 */
public interface ICommandManager {
	int executeCommand(ICommandSender sender, String line);
}
