/*
 * Calls entity.i(1) on ticks picked by isReady, with a period that depends on c().
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Heals a point every 40 ticks, twice as often per mode step.
public class ArsMagicaBuffEffectRegeneration extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectRegeneration(int duration, int amplifier) {
		super(ArsMagicaBuffs.regeneration, duration, amplifier);
	}

	public void performEffect(md entity) {
		// 40 >> c() halves the period per step: 40, 20 and 10 ticks for c() of 0, 1 and 2.
		if (isReady(40 >> c())) entity.i(1);
	}
}
