// Stand-in for Minecraft's command sender (ICommandSender).
package unnamed;

public interface ICommandSender {
	String getCommandSenderName();

	void sendChatToPlayer(String message);

	boolean canCommandSenderUseCommand(int level, String command);
}
