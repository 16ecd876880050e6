/*
 * Calls entity.a every 20 ticks, then checks for the growth case on every tick.
 */
package welrevio.arsmagica.buffs;

import unnamed.ama;
import unnamed.amq;
import unnamed.lh;
import unnamed.md;
import unnamed.yc;

// Drains a point of health each second. If the holder dies with the seed in it, a tree grows where
// it fell.
public class ArsMagicaBuffEffectParasiticSeed extends ArsMagicaBuffEffect {
	public ArsMagicaBuffEffectParasiticSeed(int duration, int amplifier) {
		super(ArsMagicaBuffs.parasiticSeed, duration, amplifier);
	}

	public void performEffect(md entity) {
		if (isReady(20)) entity.a(lh.m, 1);
		yc world = entity.p;
		// Math.floor before the cast rounds negative positions down: -0.5 gives -1, where a plain
		// cast would give 0.
		int x = (int) Math.floor(entity.t), y = (int) Math.floor(entity.u), z = (int) Math.floor(entity.v);
		// Once the sapling is placed the spot is taken, so one death grows one tree.
		if (entity.aU() <= 0 && !world.I && world.a(x, y, z) == 0) {
			world.e(x, y, z, amq.B.cm);
			((ama) amq.B).c(world, x, y, z, world.t);
		}
	}
}
