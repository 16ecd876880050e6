/*
 * Each tick adds 0.08 to x and sets S to 0; nothing is kept between ticks.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// The holder hovers (the tick's gravity is cancelled) and no fall counts while it flies.
public class ArsMagicaBuffEffectFlight extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectFlight(int duration, int amplifier) {
		super(ArsMagicaBuffs.flight, duration, amplifier);
	}

	public void performEffect(md entity) {
		entity.x += 0.08;
		entity.S = 0;
	}
}
