// Stand-in for Forge's entity event (EntityEvent).
package net.minecraftforge.event.entity;

import net.minecraftforge.event.Event;

import unnamed.lq;

public class EntityEvent extends Event {
	public final lq entity;

	public EntityEvent(lq entity) {
		this.entity = entity;
	}

	public static class EntityConstructing extends EntityEvent {
		public EntityConstructing(lq entity) {
			super(entity);
		}
	}
}
