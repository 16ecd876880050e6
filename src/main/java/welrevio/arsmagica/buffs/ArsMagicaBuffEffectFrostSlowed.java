/*
 * On every tick scaleMotion halves w and y, so 0.4 becomes 0.2.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// Chilled: the holder moves at half speed.
public class ArsMagicaBuffEffectFrostSlowed extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectFrostSlowed(int duration, int amplifier) {
		super(ArsMagicaBuffs.frostSlowed, duration, amplifier);
	}

	public void performEffect(md entity) {
		scaleMotion(entity, 0.5);
	}
}
