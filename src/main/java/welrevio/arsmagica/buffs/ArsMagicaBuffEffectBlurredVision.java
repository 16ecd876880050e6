/*
 * Ties the buff's potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// Blurs the holder's view; a client draws that while the buff is active.
public class ArsMagicaBuffEffectBlurredVision extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectBlurredVision(int duration, int amplifier) {
		super(ArsMagicaBuffs.blurredVision, duration, amplifier);
	}
}
