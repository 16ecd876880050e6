// Stand-in for FML's network annotation (NetworkMod) with one packet handler spec per side.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Forge Mod Loader's NetworkMod also has further elements, and all of its elements have defaults;
 * none of these four has a default, so each must be given.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
	boolean clientSideRequired();

	boolean serverSideRequired();

	SidedPacketHandler clientPacketHandlerSpec();

	SidedPacketHandler serverPacketHandlerSpec();

	@Retention(RetentionPolicy.RUNTIME)
	@interface SidedPacketHandler {
		String[] channels();

		Class<? extends IPacketHandler> packetHandler();
	}
}
