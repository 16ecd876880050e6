/*
 * Keeps the caster given at cast time and acts once every 20 ticks of the duration.
 */
package welrevio.arsmagica.buffs;

import unnamed.lh;
import unnamed.md;

// Each second the holder loses a point of health, credited to the caster, and the caster gains it.
public class ArsMagicaBuffEffectDrainingPoison extends ArsMagicaBuffEffect {
	private md caster;

	public ArsMagicaBuffEffectDrainingPoison(int duration, int amplifier, md caster) {
		super(ArsMagicaBuffs.drainingPoison, duration, amplifier);
		this.caster = caster;
	}

	public void performEffect(md entity) {
		// The caster's call runs only when the first call returns true, because && stops on false.
		if (isReady(20) && entity.a(lh.b(caster, caster), 1)) caster.i(1);
	}
}
