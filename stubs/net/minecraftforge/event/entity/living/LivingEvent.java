// Stand-in for Forge's living entity event (LivingEvent).
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.entity.EntityEvent;

import unnamed.md;

public class LivingEvent extends EntityEvent {
	public final md entityLiving;

	public LivingEvent(md entity) {
		super(entity);
		entityLiving = entity;
	}

	public static class LivingUpdateEvent extends LivingEvent {
		public LivingUpdateEvent(md entity) {
			super(entity);
		}
	}
}
