// Stand-in for Forge's death event (LivingDeathEvent).
package net.minecraftforge.event.entity.living;

import unnamed.md;

public class LivingDeathEvent extends LivingEvent {
	/**
	 * Carries no damage source, unlike Forge's event.
	 */
	public LivingDeathEvent(md entity) {
		super(entity);
	}
}
