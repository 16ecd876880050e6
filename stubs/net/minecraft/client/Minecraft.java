// Stand-in for Minecraft's client (Minecraft): its world and player; nothing is drawn.
package net.minecraft.client;

import java.util.EnumSet;

import cpw.mods.fml.common.ITickHandler;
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
		tickHandlers(true);
		if (theWorld != null) theWorld.tickEntities();
		tickHandlers(false);
	}

	private void tickHandlers(boolean start) {
		for (ITickHandler handler : TickRegistry.getTickHandlers(Side.CLIENT).toArray(new ITickHandler[0])) {
			if (handler.ticks() == null || !handler.ticks().contains(TickType.CLIENT)) continue;
			if (start) handler.tickStart(EnumSet.of(TickType.CLIENT));
			else handler.tickEnd(EnumSet.of(TickType.CLIENT));
		}
	}
}
