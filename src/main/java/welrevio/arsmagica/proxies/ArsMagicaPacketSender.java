/*
 * Wraps payloads into custom packets for the two channel names held by
 * ArsMagicaServerPacketHandler. It sends them through FML's PacketDispatcher to every player, to
 * the server or to one player.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

/**
 * Every packet is one custom payload: data[0] is the packet id, the payload follows. Client-bound
 * ids 6 (velocity) and 7 (achievement) are sent from here, 5 (lightning) from ArsMagicaUtilsCommon;
 * ArsMagicaClientPacketHandler reads them.
 */
public class ArsMagicaPacketSender
{
	public Packet250CustomPayload createArsMagicaClientPacket(byte id, byte[] data)
	{
		return createPacket(ArsMagicaServerPacketHandler.clientPacketChannel, id, data);
	}

	public Packet250CustomPayload createArsMagicaServerPacket(byte id, byte[] data)
	{
		return createPacket(ArsMagicaServerPacketHandler.serverPacketChannel, id, data);
	}

	private Packet250CustomPayload createPacket(String channel, byte id, byte[] data)
	{
		Packet250CustomPayload pkt = new Packet250CustomPayload();
		pkt.channel = channel;
		// One extra byte for the id: three doubles, 24 bytes, become a 25-byte packet.
		pkt.data = new byte[data.length + 1];
		pkt.data[0] = id;
		System.arraycopy(data, 0, pkt.data, 1, data.length);
		pkt.length = pkt.data.length;
		return pkt;
	}

	public void sendPacketToAllClients(Packet pkt)
	{
		PacketDispatcher.sendPacketToAllPlayers(pkt);
	}

	public void sendPacketToServer(Packet pkt)
	{
		PacketDispatcher.sendPacketToServer(pkt);
	}

	/**
	 * A player's motion belongs to its client, so the server tells that client to add the
	 * velocity (packet 6). Called on a client it does nothing: the server's packet follows.
	 */
	public void SendVelocityAddPacket(yc world, md target, double velX, double velY, double velZ)
	{
		if (world.I) return;
		// target must also be a Player, or the cast throws.
		PacketDispatcher.sendPacketToPlayer(createArsMagicaClientPacket((byte)6, new ArsMagicaDataWriter().add(velX).add(velY).add(velZ).generate()), (Player)target);
	}

	/**
	 * Achievements are granted on the client (packet 7 carries the stat id).
	 */
	public void SendAchievementAddPacket(qx player, int statID)
	{
		if (player.p.I) return;
		// The payload is a single int, so the packet is 5 bytes.
		PacketDispatcher.sendPacketToPlayer(createArsMagicaClientPacket((byte)7, new ArsMagicaDataWriter().add(statID).generate()), (Player)player);
	}
}
