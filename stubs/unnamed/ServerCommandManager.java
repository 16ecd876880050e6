// Stand-in for Minecraft's server command manager (ServerCommandManager): registers commands and runs command lines.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServerCommandManager implements ICommandManager {
	private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

	public ICommand registerCommand(ICommand command) {
		// Keys by name only; Minecraft also registers each alias.
		commands.put(command.getCommandName(), command);
		return command;
	}

	public Map<String, ICommand> getCommands() {
		return commands;
	}

	// Runs "name args..." for the sender; 1 when the command ran, 0 when it failed. Replies go to the sender.
	public int executeCommand(ICommandSender sender, String line) {
		// A leading slash stays, unlike Minecraft, which strips it.
		String[] words = line.trim().split(" +");
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendChatToPlayer("Unknown command. Try /help for a list of commands");
			return 0;
		}
		if (!command.canCommandSenderUseCommand(sender)) {
			sender.sendChatToPlayer("You do not have permission to use this command.");
			return 0;
		}
		try {
			command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch (WrongUsageException e) {
			sender.sendChatToPlayer("Usage: " + e.getMessage());
		} catch (CommandException e) {
			sender.sendChatToPlayer(e.getMessage());
		}
		return 0;
	}
}
