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
		if (!(packet instanceof Packet250CustomPayload)) return;
		Packet250CustomPayload payload = (Packet250CustomPayload) packet;
		IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(payload.channel, side);
		if (handler != null) handler.onPacketData(connection, payload, player);
	}

	public static void sendPacketToServer(Packet packet) {
		deliver(packet, Minecraft.getMinecraft().thePlayer, Side.SERVER);
	}

	public static void sendPacketToPlayer(Packet packet, Player player) {
		if (player instanceof iq) ((iq) player).receivedPackets.add(packet);
		deliver(packet, player, Side.CLIENT);
	}

	public static void sendPacketToAllPlayers(Packet packet) {
		MinecraftServer server = MinecraftServer.D();
		if (server != null) for (iq player : server.b.playerEntityList.toArray(new iq[0])) sendPacketToPlayer(packet, player);
	}

	public static void sendPacketToAllAround(double x, double y, double z, double range, int dimension, Packet packet) {
		MinecraftServer server = MinecraftServer.D();
		if (server == null) return;
		for (iq player : server.b.playerEntityList.toArray(new iq[0])) {
			double dx = player.t - x, dy = player.u - y, dz = player.v - z;
			if (player.p.provider.dimensionId == dimension && dx * dx + dy * dy + dz * dz < range * range) sendPacketToPlayer(packet, player);
		}
	}

	public static void sendPacketToAllInDimension(Packet packet, int dimension) {
		MinecraftServer server = MinecraftServer.D();
		if (server == null) return;
		for (iq player : server.b.playerEntityList.toArray(new iq[0])) if (player.p.provider.dimensionId == dimension) sendPacketToPlayer(packet, player);
	}
}
