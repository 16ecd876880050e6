// Stand-in for FML's player tracker (IPlayerTracker).
package cpw.mods.fml.common;

import unnamed.qx;

public interface IPlayerTracker {
	void onPlayerLogin(qx player);

	void onPlayerLogout(qx player);

	void onPlayerChangedDimension(qx player);

	void onPlayerRespawn(qx player);
}
