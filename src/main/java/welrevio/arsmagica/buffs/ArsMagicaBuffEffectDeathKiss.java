/*
 * Acts on a single tick of the effect, passing entity.aU() as the amount to entity.a.
 */
package welrevio.arsmagica.buffs;

import unnamed.lh;
import unnamed.md;

// When the last tick runs out the holder dies. Removing the buff early (Dispel) spares it.
public class ArsMagicaBuffEffectDeathKiss extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectDeathKiss(int duration, int amplifier) {
		super(ArsMagicaBuffs.deathKiss, duration, amplifier);
	}

	public void performEffect(md entity) {
		// Only the tick on which getDuration() reads exactly 1 acts; every other tick does
		// nothing.
		if (getDuration() == 1) entity.a(lh.m, entity.aU());
	}
}
