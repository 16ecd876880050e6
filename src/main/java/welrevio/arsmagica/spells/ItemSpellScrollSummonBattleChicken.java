/*
 * Summon scroll for a battle chicken: it supplies EntityBattleChicken as the creature class, plus
 * its texture, runes, costs and LIFE affinity, to the summoning logic in ItemSpellScrollSummon. It
 * repeats the parent's mode 2 reagent rule, name, mana cost, description and sound.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntityBattleChicken;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;
import unnamed.ur;

public class ItemSpellScrollSummonBattleChicken extends ItemSpellScrollSummon
{

	public ItemSpellScrollSummonBattleChicken(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Same rule as the parent: one life essence in mode 2, nothing otherwise.
		if (castingMode == 2)
		{
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence,1) };
		}
		else
			return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 93;
	}

	@Override
	public String SpellScrollName()
	{
		return "Summon Battle Chicken";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[] {
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.yellowRune,
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.blackRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.yellowRune, };
	}

	@Override
	protected float SpellManaCost()
	{
		return 700;
	}

	@Override
	protected String spellDescription()
	{
		return "All hail Sir Clucksalot!";
	}

	@Override
	public String SoundFileName()
	{
		return "summon_ominous";
	}

	@Override
	public Class getCreatureClass()
	{
		// SummonCreature spawns nothing unless this class is assignable to EntitySummonedCreature
		// and has a public constructor taking yc.
		return EntityBattleChicken.class;
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
