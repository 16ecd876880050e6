// Stand-in for Minecraft's server-side player (EntityPlayerMP).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class iq extends qx {
	public List<Packet> receivedPackets = new ArrayList<Packet>();

	public iq(yc world, String name) {
		super(world, name);
	}
}
