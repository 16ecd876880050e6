// Stand-in for ModLoader's compatibility class (ModLoader).
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ModLoader {
	public static MinecraftServer getMinecraftServerInstance() {
		return MinecraftServer.D();
	}
}
