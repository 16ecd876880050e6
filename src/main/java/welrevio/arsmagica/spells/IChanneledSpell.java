package welrevio.arsmagica.spells;

import unnamed.md;
import unnamed.yc;

public interface IChanneledSpell
{
	String channeledLoopSound();

	/**
	 * The world and the ticks channeled so far are passed on each call.
	 */
	boolean shouldPlayChannellingSound(md caster, yc world,
			int ticksChanneled);
}
