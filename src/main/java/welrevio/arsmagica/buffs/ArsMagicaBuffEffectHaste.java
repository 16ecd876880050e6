/*
 * Scales w and y up while entity.E holds, by a factor that rises 0.2 with each step of c().
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Faster on the ground, more so with a higher mode. Jump reads the buff too.
public class ArsMagicaBuffEffectHaste extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectHaste(int duration, int amplifier) {
		super(ArsMagicaBuffs.haste, duration, amplifier);
	}

	public void performEffect(md entity) {
		// c() of 1 gives 1.4.
		if (entity.E) scaleMotion(entity, 1.2 + 0.2 * c());
	}
}
