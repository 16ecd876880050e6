// Stand-in for Forge's bonemeal event (BonemealEvent), posted before a plant is grown.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.entity.living.LivingEvent;

import unnamed.qx;
import unnamed.yc;

public class BonemealEvent extends LivingEvent {
	/**
	 * The world, id and coordinates are dropped here; Forge's event keeps them as fields.
	 */
	public BonemealEvent(qx player, yc world, int id, int x, int y, int z) {
		super(player);
	}
}
