package welrevio.arsmagica.spells;

import unnamed.md;
import unnamed.yc;

public interface IChanneledSpell
{
	String channeledLoopSound();

	/**
	 * The world and ticks remaining are passed on each call.
	 */
	boolean shouldPlayChannellingSound(md caster, yc world,
			int ticksRemaining);
}
