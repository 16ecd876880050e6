/*
 * Makes a haste spell scroll that gives an entity an ArsMagicaBuffEffectHaste whose length depends
 * on the casting mode. A block hit is routed to the entity path with the caster as target. Only
 * the side where world.I is false applies the buff.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectHaste;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollHaste extends ItemSpellScroll implements ICastAtAir, ISelfCast, IRangedSpell
{
	public ItemSpellScrollHaste(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		if (castingMode == 2)
		{
			return new ur[]
			{ new ur(ArsMagicaItemsCommonProxy.lightningEssence, 1) };
		}
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 58;
	}

	@Override
	public String SpellScrollName()
	{
		return "Haste";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		// The hit position is ignored, and the caster buffs itself.
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		if(world.I) return false;
		int duration = 0;
		// Base lengths are 5, 18 and 52 for modes 0 to 2; any other mode stays at 0.
		switch (castingMode)
		{
			case 0:
				duration = 5;
				break;
			case 1:
				duration = 18;
				break;
			case 2:
				duration = 52;
				break;
		}
		// Scaling by 20 turns mode 1's 18 into 360; the buff also receives the mode itself.
		duration *= 20;
		target.d(new ArsMagicaBuffEffectHaste(duration, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost()
	{
		return 400;
	}

	@Override
	public String SoundFileName()
	{
		return "spellHaste";
	}

	@Override
	protected String spellDescription()
	{
		return "Run Forrest, run!";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIGHTNING);
	}
}
