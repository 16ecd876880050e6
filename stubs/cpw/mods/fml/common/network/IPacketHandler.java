// Stand-in for FML's packet handler (IPacketHandler).
package cpw.mods.fml.common.network;

import unnamed.NetworkManager;
import unnamed.Packet250CustomPayload;

public interface IPacketHandler {
	void onPacketData(NetworkManager manager, Packet250CustomPayload packet, Player player);
}
