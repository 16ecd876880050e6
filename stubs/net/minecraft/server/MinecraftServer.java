// Stand-in for Minecraft's server (MinecraftServer): its worlds, players, command manager and tick.
package net.minecraft.server;

import java.io.File;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import unnamed.ICommandManager;
import unnamed.ICommandSender;
import unnamed.ServerCommandManager;
import unnamed.ServerConfigurationManager;
import unnamed.ahv;
import unnamed.amq;
import unnamed.in;
import unnamed.iq;
import unnamed.s;

public class MinecraftServer implements ICommandSender {
	private static MinecraftServer instance;
	public in[] c;
	public ServerConfigurationManager b;
	private final String folderName;
	private final ServerCommandManager commandManager = new ServerCommandManager();
	private int tickCounter;

	// Makes the overworld, the nether and the end, saved under savesDirectory/folderName.
	public MinecraftServer(File savesDirectory, String folderName) {
		instance = this;
		this.folderName = folderName;
		ahv saveHandler = new ahv(savesDirectory, folderName);
		c = new in[] {new in(saveHandler, 0), new in(saveHandler, -1), new in(saveHandler, 1)};
		b = new ServerConfigurationManager(new File(saveHandler.getWorldDirectory(), "players"));
	}

	// Makes the chunks round the overworld's spawn: a plain floor (stone up to y 62, grass at 63), then the registered generators once a chunk.
	public void prepareSpawnArea() {
		// Only the 3 by 3 chunks from x and z -16 to 31 are made; Minecraft prepares the chunks
		// within 192 blocks of the spawn.
		for (int chunkX = -1; chunkX <= 1; chunkX++) {
			for (int chunkZ = -1; chunkZ <= 1; chunkZ++) {
				for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
					for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
						for (int y = 1; y < 63; y++) c[0].e(x, y, z, amq.w.cm);
						c[0].e(x, 63, z, amq.x.cm);
					}
				}
				GameRegistry.generateWorld(chunkX, chunkZ, c[0]);
			}
		}
	}

	public static MinecraftServer D() {
		return instance;
	}

	public String K() {
		return folderName;
	}

	public ICommandManager getCommandManager() {
		return commandManager;
	}

	public String getCommandSenderName() {
		return "Server";
	}

	public void sendChatToPlayer(String message) {
		System.out.println(message);
	}

	public boolean canCommandSenderUseCommand(int level, String command) {
		return true;
	}

	public in worldServerForDimension(int dimension) {
		// An unknown dimension gives null here; Minecraft's own lookup always returns some world.
		for (in world : c) if (world.provider.dimensionId == dimension) return world;
		return null;
	}

	// A player entity of that name at the overworld's spawn.
	private iq spawnPlayer(String name) {
		iq player = new iq(c[0], name);
		s spawn = c[0].H();
		player.b(spawn.a + 0.5, spawn.b, spawn.c + 0.5);
		c[0].d(player);
		return player;
	}

	// Spawns a player; the player trackers hear the login.
	public iq loginPlayer(String name) {
		iq player = spawnPlayer(name);
		b.playerEntityList.add(player);
		GameRegistry.onPlayerLogin(player);
		return player;
	}

	// A new player entity of the same name at the overworld's spawn takes the old one's place; the player trackers hear it.
	public iq respawnPlayer(iq old) {
		old.x();
		old.p.e.remove(old);
		iq player = spawnPlayer(old.bR);
		b.playerEntityList.set(b.playerEntityList.indexOf(old), player);
		GameRegistry.onPlayerRespawn(player);
		return player;
	}

	public void logoutPlayer(iq player) {
		GameRegistry.onPlayerLogout(player);
		player.x();
		b.playerEntityList.remove(player);
	}

	// One server tick: the SERVER tick handlers start, every world ticks, the handlers end.
	public void tick() {
		tickCounter++;
		// Only SERVER handlers tick here; Forge Mod Loader also ticks WORLD handlers around each
		// world's tick.
		TickRegistry.tick(Side.SERVER, TickType.SERVER, true);
		for (in world : c) world.tick();
		TickRegistry.tick(Side.SERVER, TickType.SERVER, false);
	}

	public int getTickCounter() {
		return tickCounter;
	}

	// Saves the players and logs them out.
	public void stopServer() {
		// No world is saved here, unlike Minecraft's stopServer, which also saves every world.
		b.b();
		for (iq player : b.playerEntityList.toArray(new iq[0])) logoutPlayer(player);
	}
}
