/*
 * Gives every buff a constructor keyed on its potion's H field and three helpers the subclasses
 * share: ExtendDuration, isReady and scaleMotion.
 */
package welrevio.arsmagica.buffs;

import unnamed.ll;
import unnamed.lm;
import unnamed.md;

/**
 * A buff: a potion effect on the buff's own potion id, with the casting mode as amplifier. The host
 * calls performEffect on each tick it runs and effectEnded when it runs out or is removed.
 */
public class ArsMagicaBuffEffect extends lm {
	public ArsMagicaBuffEffect(ll buff, int duration, int amplifier) {
		super(buff.H, duration, amplifier);
	}

	// Each channelled fire or water source keeps the shield up another half second.
	public static void ExtendDuration(lm effect) {
		// From 100 ticks left this gives 110.
		effect.setDuration(effect.getDuration() + 10);
	}

	// True on every period-th tick of the effect.
	protected boolean isReady(int period) {
		// With period 20, durations of 60, 40 and 20 pass, and 59 or 21 do not.
		return getDuration() % period == 0;
	}

	// Scales the horizontal motion: under 1 slows, over 1 speeds up. The host's friction acts after.
	protected static void scaleMotion(md entity, double factor) {
		// Only w and y are scaled: factor 0.5 turns (0.4, 0.2) into (0.2, 0.1), and x is left
		// alone.
		entity.w *= factor;
		entity.y *= factor;
	}
}
