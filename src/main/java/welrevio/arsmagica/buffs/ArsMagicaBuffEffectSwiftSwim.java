/*
 * Scales w and y up while entity.G() returns true.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// In water the holder keeps its speed longer, more so with a higher mode.
public class ArsMagicaBuffEffectSwiftSwim extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectSwiftSwim(int duration, int amplifier) {
		super(ArsMagicaBuffs.swiftSwim, duration, amplifier);
	}

	public void performEffect(md entity) {
		// c() of 0 gives 1.05, and each step adds 0.02.
		if (entity.G()) scaleMotion(entity, 1.05 + 0.02 * c());
	}
}
