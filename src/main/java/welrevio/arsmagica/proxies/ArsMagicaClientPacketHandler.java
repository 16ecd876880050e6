/*
 * Decodes every packet on the client channel. Byte 0 picks the case, and an ArsMagicaDataReader,
 * which skips that byte, reads the fields in the order the sender wrote them. Each case works on
 * Minecraft's current world and on the player FML passes, cast to qx. Any Throwable is caught and
 * logged with the id, whether from a short payload, a bad index or a failed cast, so a bad packet
 * only produces log lines. Ids without a case do nothing.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.spells.ISpawnClientParticles;
import welrevio.arsmagica.spells.ItemSpellBook;

import net.minecraft.client.Minecraft;

import unnamed.Achievement;
import unnamed.NetworkManager;
import unnamed.Packet250CustomPayload;
import unnamed.StatList;
import unnamed.any;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * The client end of channel SC_Cli_Pkt. FML hands a client handler the client's own player;
 * entities are looked up in the client's world, and packets about the world are dropped while
 * there is none.
 */
public class ArsMagicaClientPacketHandler implements IPacketHandler {

	@Override
	public void onPacketData(NetworkManager manager, Packet250CustomPayload packet, Player player) {
		// Stays -1 in the log when the failure comes before byte 0 is read, for example on empty
		// data.
		byte packetID = -1;
		try {
			if (!packet.channel.equals(ArsMagicaServerPacketHandler.clientPacketChannel)) return;
			packetID = packet.data[0];
			ArsMagicaDataReader rdr = new ArsMagicaDataReader(packet.data);
			qx localPlayer = (qx)player;
			yc world = Minecraft.getMinecraft().theWorld;

			switch (packetID) {
			case 1: {
				// the casting mode the server stored, echoed to the player that changed it
				md ent = getLivingEntity(world, rdr.getInt());
				// The mode int is read only when the entity is found; nothing else is read after
				// it.
				if (ent != null) AMCore.proxy.ExtendedPropertiesFor(ent).setCastingMode(rdr.getInt());
				break;
			}
			case 2:
				handleSpellParticles(world, rdr);
				break;
			case 3:
				// a magic level was bought: the player's experience level after paying for it
				if (rdr.getBoolean()) localPlayer.ce = rdr.getInt();
				break;
			case 5:
				// Passes the whole data, id byte included, so the handler reads its own sub-id
				// from there.
				if (world != null) AMCore.proxy.utils.handleClientPacketData(world, packet.data);
				break;
			case 6:
				// Three doubles, in the order SendVelocityAddPacket writes them.
				localPlayer.g(rdr.getDouble(), rdr.getDouble(), rdr.getDouble());
				break;
			case 7: {
				Achievement achievement = StatList.getOneShotStat(rdr.getInt());
				// An unknown stat id gives null and is ignored.
				if (achievement != null) localPlayer.a(achievement, 1);
				break;
			}
			case 9: {
				int entityID = rdr.getInt();
				int slot = rdr.getInt();
				int ticks = rdr.getInt();
				// Only the local player's own entity id applies. A slot outside armorBlackout
				// throws and is logged.
				if (entityID == localPlayer.k) ((ClientProxy)AMCore.proxy).armorBlackout[slot] = ticks;
				break;
			}
			case 14: {
				// the spell book's new active slot
				ur stack = localPlayer.bJ.getStackInSlot(rdr.getInt());
				// The second int, the new slot, is read only when the stack holds a spell book.
				if (stack != null && stack.b() instanceof ItemSpellBook) ((ItemSpellBook)stack.b()).SetActiveSlot(stack, rdr.getInt());
				break;
			}
			case 16: {
				md ent = getLivingEntity(world, rdr.getInt());
				// applyUpdateData reads the rest of the payload itself.
				if (ent != null) AMCore.proxy.ExtendedPropertiesFor(ent).applyUpdateData(rdr);
				break;
			}
			case 17:
				AMCore.proxy.utils.sendLocalBetaParticlesToServer();
				break;
			case 22:
				// Keyed by the local player's bR.
				AMCore.proxy.spellRandomKeys.put(localPlayer.bR, rdr.getInt());
				break;
			case 24: {
				int x = rdr.getInt();
				int y = rdr.getInt();
				int z = rdr.getInt();
				int dimension = rdr.getInt();
				// Dropped when there is no world or when the world's dimension differs from the
				// packet's.
				if (world == null || world.provider.dimensionId != dimension) return;
				any te = world.q(x, y, z);
				// The boolean is read only when the tile entity is an inscription table.
				if (te instanceof TileEntityInscriptionTable) ((TileEntityInscriptionTable)te).setRenderAsLeft(rdr.getBoolean());
				break;
			}
			}
		}
		catch (Throwable t) {
			FMLLog.severe("Client Packet Failed to Handle!");
			FMLLog.severe("Packet Type: " + packetID);
			FMLLog.severe(t.toString());
		}
	}

	/**
	 * Spell id, caster, target and position, then the spell's own particle data; the caster and
	 * target must be loaded here.
	 */
	private void handleSpellParticles(yc world, ArsMagicaDataReader rdr) {
		// An id outside up.e throws, and onPacketData logs it.
		up spell = up.e[rdr.getInt()];
		md caster = getLivingEntity(world, rdr.getInt());
		md target = getLivingEntity(world, rdr.getInt());
		// The cast truncates toward zero: -3.7 becomes -3, not -4.
		int x = (int)rdr.getDouble();
		int y = (int)rdr.getDouble();
		int z = (int)rdr.getDouble();
		// All fixed fields are read before this check. Only the caster must be loaded, so the
		// spell may get a null target, and a null array when no bytes follow.
		if (caster == null || !(spell instanceof ISpawnClientParticles)) return;
		((ISpawnClientParticles)spell).SpawnClientParticles(caster, target, world, x, y, z, rdr.getRemainingBytes());
	}

	private md getLivingEntity(yc world, int entityID) {
		if (world == null) return null;
		lq ent = AMCore.proxy.utils.getEntityByID(world, entityID);
		// A missing world and an entity that is not md both give null.
		return ent instanceof md ? (md)ent : null;
	}
}
