// Stand-in for Minecraft's client (Minecraft): its world and player; nothing is drawn.
package net.minecraft.client;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import unnamed.qx;
import unnamed.yc;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public yc theWorld;
	public qx thePlayer;

	public static Minecraft getMinecraft() {
		return instance;
	}

	// One client tick: the CLIENT tick handlers start, the client world ticks, the handlers end.
	public void runTick() {
		TickRegistry.tick(Side.CLIENT, TickType.CLIENT, true);
		// A null theWorld throws here; Minecraft's runTick skips the world update when theWorld is
		// null.
		theWorld.tickEntities();
		TickRegistry.tick(Side.CLIENT, TickType.CLIENT, false);
	}
}
