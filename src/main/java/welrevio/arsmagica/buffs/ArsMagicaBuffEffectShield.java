/*
 * An abstract base that only passes its potion and timing on; the fire, magic, water and
 * true-sight buffs extend it.
 */
package welrevio.arsmagica.buffs;

import unnamed.ll;

/**
 * The shields: buffs that a spell surrounds with a ring of particles living as long as they do.
 */
public abstract class ArsMagicaBuffEffectShield extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectShield(ll buff, int duration, int amplifier) {
		super(buff, duration, amplifier);
	}
}
