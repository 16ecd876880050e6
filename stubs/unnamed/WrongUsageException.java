// Stand-in for Minecraft's wrong-usage failure (WrongUsageException); the message is the usage.
package unnamed;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String usage) {
		super(usage);
	}
}
