// Stand-in for Minecraft's unknown-player failure (PlayerNotFoundException).
package unnamed;

public class PlayerNotFoundException extends CommandException {
	public PlayerNotFoundException() {
		// Fixed English text; Minecraft passes a translation key.
		super("That player cannot be found");
	}
}
