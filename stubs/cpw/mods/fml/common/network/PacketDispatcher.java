// Stand-in for FML's packet sender (PacketDispatcher): packets travel in memory to the handler of their channel on the other side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.NetworkManager;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.iq;

public class PacketDispatcher {
	private static final NetworkManager connection = new NetworkManager();

	private static void deliver(Packet packet, Player player, Side side) {
		Packet250CustomPayload payload = (Packet250CustomPayload) packet;
		IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(payload.channel, side);
		if (handler != null) handler.onPacketData(connection, payload, player);
	}

	public static void sendPacketToServer(Packet packet) {
		// The server handler runs at once on the caller's thread with the client's player, or null
		// when no client player is loaded; Forge Mod Loader sends the packet over the connection
		// instead.
		deliver(packet, Minecraft.getMinecraft().thePlayer, Side.SERVER);
	}

	// Each player's connection keeps the packet; a loaded client handles it once, with its own player.
	public static void sendPacketToPlayer(Packet packet, Player player) {
		((iq) player).receivedPackets.add(packet);
		toClient(packet);
	}

	public static void sendPacketToAllPlayers(Packet packet) {
		for (iq player : MinecraftServer.D().b.playerEntityList) player.receivedPackets.add(packet);
		if (!MinecraftServer.D().b.playerEntityList.isEmpty()) toClient(packet);
	}

	private static void toClient(Packet packet) {
		if (Minecraft.getMinecraft().thePlayer != null) deliver(packet, Minecraft.getMinecraft().thePlayer, Side.CLIENT);
	}
}
