// Stand-in for the ModLoader compatibility class that FML carries (ModLoader).
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ModLoader {
	public static MinecraftServer getMinecraftServerInstance() {
		return MinecraftServer.D();
	}
}
