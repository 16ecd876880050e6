/*
 * Ties the buff's potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// The holder breathes underwater: Drown does it no harm while this is active.
public class ArsMagicaBuffEffectWaterBreathing extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectWaterBreathing(int duration, int amplifier) {
		super(ArsMagicaBuffs.waterBreathing, duration, amplifier);
	}
}
