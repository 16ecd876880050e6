/*
 * Compares aU() each tick with the value stored on the tick before, and passes part of any drop to
 * entity.i.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Gives back part of the health lost since the last tick: a third per mode step, all of it in mode 2.
public class ArsMagicaBuffEffectMagicShield extends ArsMagicaBuffEffectShield {
	private int lastHealth;

	public ArsMagicaBuffEffectMagicShield(int duration, int amplifier) {
		super(ArsMagicaBuffs.magicShield, duration, amplifier);
	}

	public void performEffect(md entity) {
		// lastHealth starts at 0, so the first tick finds no loss and only records health.
		int lost = lastHealth - entity.aU();
		// Integer division: a loss of 5 gives back 1 with c() of 0, 3 with c() of 1 and 5 with c()
		// of 2.
		if (lost > 0) entity.i(lost * (c() + 1) / 3);
		lastHealth = entity.aU();
	}
}
