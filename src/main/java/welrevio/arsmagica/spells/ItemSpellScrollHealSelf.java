/*
 * Makes a heal self spell scroll: a block or air cast restores the caster's health through i by
 * castingMode cubed plus one, so 1, 2 or 9 for modes 0 to 2. Entity hits do nothing, and clients
 * show red dust around the caster.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollHealSelf extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISpawnClientParticles, IHealingSpell, ISelfCast
{
	public ItemSpellScrollHealSelf(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		if (castingMode == 2)
		{
			return new ur[]
			{ new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
		}
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 59;
	}

	@Override
	public String SpellScrollName()
	{
		return "Heal Self";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		// Healing runs only where world.I is false, yet both sides return true, so the cast counts
		// as done.
		if (!world.I)
		{			
			int magnitude = (int) Math.pow(castingMode, 3) + 1;
			caster.i(magnitude);
		}
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		return false;
	}

	@Override
	protected float SpellManaCost()
	{
		return 200;
	}

	@Override
	public String SoundFileName()
	{
		return "spellHealSelf";
	}

	@Override
	protected String spellDescription()
	{
		return "Heal yourself.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		Random rnd = new Random();
		// Ten particles land within 1 block of the caster on each axis; the last three arguments
		// are always 0.2, 0.8 and 0.2.
		for (int i = 0; i < 10; ++i)
		{
			double movement = 2;
			world.a("reddust", caster.t + (rnd.nextDouble() - 0.5D)*movement,caster.u + (rnd.nextDouble() - 0.5D)*movement, caster.v + (rnd.nextDouble() - 0.5D)*movement, 0.2f, 0.8f, 0.2f);
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		// Null means no extra data; the particles use only the caster's position.
		return null;
	}
	
	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
