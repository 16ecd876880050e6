// Stand-in for Forge's fall event (LivingFallEvent); canceling prevents the fall damage.
package net.minecraftforge.event.entity.living;

import unnamed.md;

public class LivingFallEvent extends LivingEvent {
	public float distance;

	public LivingFallEvent(md entity, float distance) {
		super(entity);
		this.distance = distance;
	}
}
