/*
 * Each tick turns the horizontal motion of nearby arrows so it points from the holder to the
 * arrow, keeping the arrow's horizontal speed.
 */
package welrevio.arsmagica.buffs;

import unnamed.EntityArrow;
import unnamed.lq;
import unnamed.md;

// Arrows within three blocks, the holder's own too, are turned to fly away from it at their speed.
public class ArsMagicaBuffEffectProtectingWinds extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectProtectingWinds(int duration, int amplifier) {
		super(ArsMagicaBuffs.protectingWinds, duration, amplifier);
	}

	public void performEffect(md entity) {
		for (Object o : entity.p.a(EntityArrow.class, entity.D.b(3, 3, 3))) {
			lq arrow = (lq) o;
			double dx = arrow.t - entity.t, dz = arrow.v - entity.v;
			double distance = Math.sqrt(dx * dx + dz * dz), speed = Math.sqrt(arrow.w * arrow.w + arrow.y * arrow.y);
			// An arrow straight above or below has distance 0 and is left alone, which avoids
			// dividing by zero.
			if (distance > 0) {
				// With dx 3, dz 4 and speed 1, distance is 5, so w becomes 0.6 and y 0.8; x is not
				// touched.
				arrow.w = dx / distance * speed;
				arrow.y = dz / distance * speed;
			}
		}
	}
}
