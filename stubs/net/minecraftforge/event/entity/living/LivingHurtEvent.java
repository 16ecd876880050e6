// Stand-in for Forge's hurt event (LivingHurtEvent); handlers may change ammount or cancel the damage.
package net.minecraftforge.event.entity.living;

import unnamed.lh;
import unnamed.md;

public class LivingHurtEvent extends LivingEvent {
	public final lh source;
	public int ammount;

	public LivingHurtEvent(md entity, lh source, int ammount) {
		super(entity);
		this.source = source;
		this.ammount = ammount;
	}

	public boolean isCancelable() {
		return true;
	}
}
