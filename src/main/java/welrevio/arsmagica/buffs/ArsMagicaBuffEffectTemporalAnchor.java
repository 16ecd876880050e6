/*
 * Stores position and aU() once, on the first performEffect, and writes them back in effectEnded.
 */
package welrevio.arsmagica.buffs;

import unnamed.md;

// On its first tick the anchor records where the holder stands and its health; when it ends (run
// out or removed) the holder is put back there, at rest, with that health.
public class ArsMagicaBuffEffectTemporalAnchor extends ArsMagicaBuffEffect {
	private boolean anchored;
	private double x, y, z;
	private int health;

	public ArsMagicaBuffEffectTemporalAnchor(int duration, int amplifier) {
		super(ArsMagicaBuffs.temporalAnchor, duration, amplifier);
	}

	public void performEffect(md entity) {
		// The anchored flag keeps later ticks from moving the stored point.
		if (anchored) return;
		anchored = true;
		x = entity.t;
		y = entity.u;
		z = entity.v;
		health = entity.aU();
	}

	public void effectEnded(md entity) {
		// If the effect ends before any tick ran, nothing was stored and the holder stays where it
		// is.
		if (!anchored) return;
		entity.b(x, y, z);
		// Zeroing w, x, y and S after the move clears what the holder carried into it.
		entity.w = entity.x = entity.y = 0;
		entity.S = 0;
		entity.health = health;
	}
}
