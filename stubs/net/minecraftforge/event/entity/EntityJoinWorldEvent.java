// Stand-in for Forge's entity join event (EntityJoinWorldEvent); canceling keeps the entity out of the world.
package net.minecraftforge.event.entity;

import unnamed.lq;
import unnamed.yc;

public class EntityJoinWorldEvent extends EntityEvent {
	public final yc world;

	public EntityJoinWorldEvent(lq entity, yc world) {
		super(entity);
		this.world = world;
	}

	public boolean isCancelable() {
		return true;
	}
}
