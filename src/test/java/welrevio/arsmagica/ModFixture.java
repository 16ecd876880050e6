/*
 * Builds the shared game in a static initializer, so the first test touching any field pays for
 * the setup and every later test in the JVM reuses the same mod, server and client world. The
 * helpers then work against that server. login gives each new player its own floor area and magic
 * properties, packets filters what a player was sent, and toServer feeds a payload straight into
 * the server-side handler as if it had come over the network. Nothing is reset between tests, so
 * tests stay apart only by using distinct players and coordinates.
 */
package welrevio.arsmagica;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.server.StandInServer;

import welrevio.arsmagica.proxies.ArsMagicaServerPacketHandler;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.NetworkManager;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.amq;
import unnamed.in;
import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * The mod loaded once per JVM through the stand-in's own loader, as an integrated single-player game
 * loads it: ClientProxy, both packet channels, a server with its worlds, and a remote client world
 * (Minecraft.theWorld) holding a client player, logged in on the server.
 */
public final class ModFixture {
	public static final File runFolder;
	public static final Object mod;
	public static final MinecraftServer server;
	public static final yc clientWorld;
	public static final qx clientPlayer;
	/** The client's player as the server has it; the host gives both the same entity id. */
	public static final iq clientPlayerOnServer;
	/**
	 * Count of logins through login. Each new value picks both the name suffix and the x area, so
	 * names and floors never repeat within one JVM.
	 */
	private static int players;

	static {
		// Order matters here. The mod is loaded before the server is started from it, and the
		// client world and player are set on Minecraft before the login. The client player takes
		// the server player's k afterwards, so packets naming that k match on both sides.
		try {
			runFolder = Files.createTempDirectory("am-run").toFile();
			mod = StandInServer.loadMod(runFolder, Side.CLIENT);
			server = StandInServer.startServer(mod, runFolder);
			Minecraft.getMinecraft().theWorld = clientWorld = new yc(0);
			clientWorld.I = true;
			Minecraft.getMinecraft().thePlayer = clientPlayer = new qx(clientWorld, "ClientPlayer");
			// Floor at x 0 for the client player, which is then placed at y 64, just above the y
			// 63 layer.
			floor(clientWorld, 0);
			clientPlayer.b(0.5, 64, 0.5);
			clientWorld.d(clientPlayer);
			clientPlayerOnServer = server.loginPlayer(clientPlayer.bR);
			clientPlayer.k = clientPlayerOnServer.k;
			server.tick();
		} catch (Exception e) {
			// Wrapping turns any setup failure into a failed class initialisation. The JVM then
			// reports every later use of ModFixture as NoClassDefFoundError, so the first
			// failure's cause is the one to read.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static in overworld() {
		return server.c[0];
	}

	/**
	 * Writes a 25 by 25 square of one block id at y 63, centred on x and z 0, since dx and dz each
	 * run from -12 to 12.
	 */
	private static void floor(yc world, int x) {
		for (int dx = -12; dx <= 12; dx++) for (int dz = -12; dz <= 12; dz++) world.e(x + dx, 63, dz, amq.w.cm);
	}

	/** Logs in a fresh player (never a beta tester) at level 50 with full mana, alone on a stone floor at y 64 of its own area. */
	public static iq login() {
		// Pre-increment gives the first login x 1000 and the name Player1, and the second x 2000
		// and Player2. This keeps every player 1000 blocks from the client player's floor at x 0
		// and from each other.
		int x = 1000 * ++players;
		floor(overworld(), x);
		iq player = server.loginPlayer("Player" + players);
		player.b(x + 0.5, 64, 0.5);
		AMExtendedProperties props = props(player);
		props.setMagicLevel(50);
		// Mana is set after the level, so getMaxMana is read at level 50.
		props.setCurrentMana(props.getMaxMana());
		return player;
	}

	public static AMExtendedProperties props(md entity) {
		return AMCore.proxy.ExtendedPropertiesFor(entity);
	}

	/** The scroll of that class in SpellList. */
	public static ItemSpellScroll spell(Class spellClass) {
		// Compares exact classes, so a subclass instance does not match. An unlisted class fails
		// the calling test through AssertionError.
		for (ItemSpellScroll spell : SpellList.allSpells) if (spell.getClass() == spellClass) return spell;
		throw new AssertionError(spellClass + " is not in SpellList");
	}

	public static void hold(qx player, ur stack) {
		// Replaces whatever sits in the player's current bJ slot.
		player.bJ.setInventorySlotContents(player.bJ.currentItem, stack);
	}

	public static void tick(int n) {
		for (int i = 0; i < n; i++) server.tick();
	}

	/** The packets of that id the player was sent on the client channel, oldest first. */
	public static List<Packet250CustomPayload> packets(iq player, int id) {
		List<Packet250CustomPayload> found = new ArrayList<Packet250CustomPayload>();
		// Casts every received packet to Packet250CustomPayload, so any other packet type in
		// receivedPackets throws ClassCastException. The id is the first payload byte, compared as
		// a signed byte against the int.
		for (Packet p : player.receivedPackets) {
			Packet250CustomPayload payload = (Packet250CustomPayload) p;
			if (payload.channel.equals(ArsMagicaServerPacketHandler.clientPacketChannel) && payload.data[0] == id) found.add(payload);
		}
		return found;
	}

	/** A server packet (id, then data) from that player, through the handler registered for the server channel. */
	public static void toServer(qx player, int id, byte[] data) {
		// Builds the packet with the mod's own sender so that the id byte and channel match what
		// the server handler reads. It then calls that handler synchronously with a new
		// NetworkManager, so the effects are visible as soon as this returns.
		Packet250CustomPayload packet = AMCore.proxy.packetSender.createArsMagicaServerPacket((byte) id, data);
		NetworkRegistry.instance().getPacketHandler(packet.channel, Side.SERVER).onPacketData(new NetworkManager(), packet, player);
	}
}
