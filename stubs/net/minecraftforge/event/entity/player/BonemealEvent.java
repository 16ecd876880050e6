// Stand-in for Forge's bonemeal event (BonemealEvent): a handler that grew the plant sets Result.ALLOW.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.entity.living.LivingEvent;

import unnamed.qx;
import unnamed.yc;

public class BonemealEvent extends LivingEvent {
	public final qx entityPlayer;
	public final yc world;
	public final int ID, X, Y, Z;

	public BonemealEvent(qx player, yc world, int id, int x, int y, int z) {
		super(player);
		entityPlayer = player;
		this.world = world;
		ID = id;
		X = x;
		Y = y;
		Z = z;
	}

	public boolean isCancelable() {
		return true;
	}
}
