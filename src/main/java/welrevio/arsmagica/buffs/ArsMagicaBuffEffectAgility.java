/*
 * Scales w and y up while entity.E holds, by a factor that rises 0.1 with each step of c().
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Nimbler on foot; a higher mode more so.
public class ArsMagicaBuffEffectAgility extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectAgility(int duration, int amplifier) {
		super(ArsMagicaBuffs.agility, duration, amplifier);
	}

	public void performEffect(md entity) {
		// c() of 2 gives 1.3.
		if (entity.E) scaleMotion(entity, 1.1 + 0.1 * c());
	}
}
