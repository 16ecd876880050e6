/*
 * Ties the buff's potion to this class and adds no per-tick code of its own.
 */
package welrevio.arsmagica.buffs;

// While active, a spell projectile that hits the holder is sent back at its caster.
public class ArsMagicaBuffEffectSpellReflect extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectSpellReflect(int duration, int amplifier) {
		super(ArsMagicaBuffs.spellReflect, duration, amplifier);
	}
}
