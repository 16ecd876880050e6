/*
 * A shield that ties its potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// Lets the holder see what is hidden; a client shows that while the buff is active.
public class ArsMagicaBuffEffectTrueSight extends ArsMagicaBuffEffectShield {
	public ArsMagicaBuffEffectTrueSight(int duration, int amplifier) {
		super(ArsMagicaBuffs.trueSight, duration, amplifier);
	}
}
