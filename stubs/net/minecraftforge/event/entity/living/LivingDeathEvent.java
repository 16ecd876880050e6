// Stand-in for Forge's death event (LivingDeathEvent).
package net.minecraftforge.event.entity.living;

import unnamed.lh;
import unnamed.md;

public class LivingDeathEvent extends LivingEvent {
	public final lh source;

	public LivingDeathEvent(md entity, lh source) {
		super(entity);
		this.source = source;
	}

	public boolean isCancelable() {
		return true;
	}
}
