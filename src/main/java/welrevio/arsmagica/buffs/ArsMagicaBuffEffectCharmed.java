/*
 * Ties the buff's potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// The holder is charmed: creatures that can be charmed read the buff and turn friendly.
public class ArsMagicaBuffEffectCharmed extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectCharmed(int duration, int amplifier) {
		super(ArsMagicaBuffs.charmed, duration, amplifier);
	}
}
