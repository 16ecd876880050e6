// Stand-in for FML's network registry (NetworkRegistry): gui handlers per mod, packet handlers per channel and side.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

import unnamed.qx;
import unnamed.yc;

public class NetworkRegistry {
	private static final NetworkRegistry instance = new NetworkRegistry();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<String, IPacketHandler> serverHandlers = new HashMap<String, IPacketHandler>();
	private final Map<String, IPacketHandler> clientHandlers = new HashMap<String, IPacketHandler>();

	public static NetworkRegistry instance() {
		return instance;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public Object getServerGuiElement(Object mod, int id, qx player, yc world, int x, int y, int z) {
		return guiHandlers.get(mod).getServerGuiElement(id, player, world, x, y, z);
	}

	/**
	 * A second handler on the same channel and side replaces the first here, whereas Forge Mod
	 * Loader keeps every handler registered for a channel.
	 */
	public void registerChannel(IPacketHandler handler, String channel, Side side) {
		(side == Side.SERVER ? serverHandlers : clientHandlers).put(channel, handler);
	}

	public IPacketHandler getPacketHandler(String channel, Side side) {
		return (side == Side.SERVER ? serverHandlers : clientHandlers).get(channel);
	}
}
