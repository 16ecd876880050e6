// Stand-in for Minecraft's server (MinecraftServer): its worlds, players, command manager and tick.
package net.minecraft.server;

import java.io.File;
import java.util.EnumSet;

import cpw.mods.fml.common.ITickHandler;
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

public class MinecraftServer implements ICommandSender {
	private static MinecraftServer instance;
	public in[] c;
	public ServerConfigurationManager b;
	private final String folderName;
	private final ServerCommandManager commandManager = new ServerCommandManager();
	private int tickCounter;

	// Makes the overworld (with a small stone and grass floor around spawn), the nether and the end, saved under savesDirectory/folderName.
	public MinecraftServer(File savesDirectory, String folderName) {
		instance = this;
		this.folderName = folderName;
		ahv saveHandler = new ahv(savesDirectory, folderName);
		c = new in[] {new in(saveHandler, 0), new in(saveHandler, -1), new in(saveHandler, 1)};
		b = new ServerConfigurationManager(new File(saveHandler.getWorldDirectory(), "players"));
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				c[0].e(x, 62, z, amq.w.cm);
				c[0].e(x, 63, z, amq.x.cm);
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
		for (in world : c) if (world.provider.dimensionId == dimension) return world;
		return c[0];
	}

	// Spawns a player at the world's spawn point; the player trackers hear the login.
	public iq loginPlayer(String name) {
		in world = c[0];
		iq player = new iq(world, name);
		player.b(world.H().a + 0.5, world.H().b, world.H().c + 0.5);
		world.d(player);
		b.playerEntityList.add(player);
		GameRegistry.onPlayerLogin(player);
		return player;
	}

	// A new player entity of the same name at the overworld's spawn takes the old one's place; the player trackers hear it.
	public iq respawnPlayer(iq old) {
		old.x();
		old.p.e.remove(old);
		in world = c[0];
		iq player = new iq(world, old.bR);
		player.b(world.H().a + 0.5, world.H().b, world.H().c + 0.5);
		world.d(player);
		b.playerEntityList.set(b.playerEntityList.indexOf(old), player);
		GameRegistry.onPlayerRespawn(player);
		return player;
	}

	public void logoutPlayer(iq player) {
		GameRegistry.onPlayerLogout(player);
		player.x();
		b.playerEntityList.remove(player);
	}

	// One server tick: tick handlers start, every world ticks (with WORLD and PLAYER handlers), tick handlers end.
	public void tick() {
		tickCounter++;
		tickHandlers(TickType.SERVER, true);
		for (in world : c) {
			tickHandlers(TickType.WORLD, true, world);
			world.tick();
			tickHandlers(TickType.WORLD, false, world);
		}
		for (iq player : b.playerEntityList) {
			tickHandlers(TickType.PLAYER, true, player);
			tickHandlers(TickType.PLAYER, false, player);
		}
		tickHandlers(TickType.SERVER, false);
	}

	private void tickHandlers(TickType type, boolean start, Object... data) {
		for (ITickHandler handler : TickRegistry.getTickHandlers(Side.SERVER).toArray(new ITickHandler[0])) {
			if (handler.ticks() == null || !handler.ticks().contains(type)) continue;
			if (start) handler.tickStart(EnumSet.of(type), data);
			else handler.tickEnd(EnumSet.of(type), data);
		}
	}

	public int getTickCounter() {
		return tickCounter;
	}

	// Saves the players and logs them out.
	public void stopServer() {
		b.b();
		for (iq player : b.playerEntityList.toArray(new iq[0])) logoutPlayer(player);
	}
}
