/*
 * Sets fire to 0 on every tick the effect runs, so nothing is held between ticks.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Keeps the holder from burning.
public class ArsMagicaBuffEffectFireShield extends ArsMagicaBuffEffectShield {
	public ArsMagicaBuffEffectFireShield(int duration, int amplifier) {
		super(ArsMagicaBuffs.fireShield, duration, amplifier);
	}

	public void performEffect(md entity) {
		entity.fire = 0;
	}
}
