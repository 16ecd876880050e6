/*
 * Each tick sets the velocity of every item the query returns toward the holder.
 */
package welrevio.arsmagica.buffs;

import unnamed.EntityItem;
import unnamed.lq;
import unnamed.md;

// Dropped items within eight blocks drift to the holder, a tenth of the way each tick.
public class ArsMagicaBuffEffectTelekinesis extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectTelekinesis(int duration, int amplifier) {
		super(ArsMagicaBuffs.telekinesis, duration, amplifier);
	}

	public void performEffect(md entity) {
		for (Object o : entity.p.a(EntityItem.class, entity.D.b(8, 8, 8))) {
			lq item = (lq) o;
			// Velocity is set, not added, so an item 5 blocks off on one axis moves 0.5 per tick
			// along it and slows as it nears.
			item.w = (entity.t - item.t) * 0.1;
			item.x = (entity.u - item.u) * 0.1;
			item.y = (entity.v - item.v) * 0.1;
		}
	}
}
