// Stand-in for FML's dedicated server handler (FMLServerHandler).
package cpw.mods.fml.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerHandler {
	private static final FMLServerHandler instance = new FMLServerHandler();

	public static FMLServerHandler instance() {
		return instance;
	}

	public MinecraftServer getServer() {
		return MinecraftServer.D();
	}
}
