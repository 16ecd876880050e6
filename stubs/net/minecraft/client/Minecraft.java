// Stand-in for Minecraft's client (Minecraft): its world and player; nothing is drawn.
package net.minecraft.client;

import unnamed.qx;
import unnamed.yc;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public yc theWorld;
	public qx thePlayer;

	public static Minecraft getMinecraft() {
		return instance;
	}
}
