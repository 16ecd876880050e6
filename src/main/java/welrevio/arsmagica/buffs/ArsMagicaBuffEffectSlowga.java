/*
 * Cuts w and y to a quarter on every tick, so 0.4 becomes 0.1.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// A strong slow: the holder moves at a quarter of its speed.
public class ArsMagicaBuffEffectSlowga extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectSlowga(int duration, int amplifier) {
		super(ArsMagicaBuffs.slowga, duration, amplifier);
	}

	public void performEffect(md entity) {
		scaleMotion(entity, 0.25);
	}
}
