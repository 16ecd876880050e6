/*
 * Calls entity.a with lh.m and 1 on ticks whose remaining duration is a multiple of 40.
 */
package welrevio.arsmagica.buffs;

import unnamed.lh;
import unnamed.md;

// A point of damage every two seconds.
public class ArsMagicaBuffEffectGenericPoison extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectGenericPoison(int duration, int amplifier) {
		super(ArsMagicaBuffs.genericPoison, duration, amplifier);
	}

	public void performEffect(md entity) {
		if (isReady(40)) entity.a(lh.m, 1);
	}
}
