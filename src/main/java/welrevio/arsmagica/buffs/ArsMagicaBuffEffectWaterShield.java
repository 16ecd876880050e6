/*
 * A shield that ties its potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// A shell of water: Drown does a third of its damage to the holder while this is active.
public class ArsMagicaBuffEffectWaterShield extends ArsMagicaBuffEffectShield {
	public ArsMagicaBuffEffectWaterShield(int duration, int amplifier) {
		super(ArsMagicaBuffs.waterShield, duration, amplifier);
	}
}
