// Stand-in for Minecraft's command failure (CommandException); the command manager sends its message to the sender.
package unnamed;

public class CommandException extends RuntimeException {
	public CommandException(String message) {
		super(message);
	}
}
