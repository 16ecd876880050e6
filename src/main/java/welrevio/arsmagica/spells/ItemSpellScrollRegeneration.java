/*
 * Self-cast counterpart to Regenerate Other: a block or air cast gives the caster an
 * ArsMagicaBuffEffectRegeneration lasting 240, with the casting mode passed to the buff. It costs
 * 120 mana and four runes, and mode 2 also uses one life essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectRegeneration;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollRegeneration extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISelfCast, IHealingSpell {

	public ItemSpellScrollRegeneration(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1)} : null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 75;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Regeneration";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.greenRune, 
				ArsMagicaItemsCommonProxy.greenRune, 
				ArsMagicaItemsCommonProxy.yellowRune, 
				ArsMagicaItemsCommonProxy.whiteRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) 
	{
		int duration = 240;
		// The buff always goes on the caster; x, y, z and side are ignored.
		caster.d(new ArsMagicaBuffEffectRegeneration(duration, castingMode));
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode) 
	{
		// Entity hits have no effect and report failure, so only the self-cast path heals.
		return false;
	}

	@Override
	protected float SpellManaCost() 
	{
		return 120;
	}

	@Override
	public String SoundFileName() 
	{
		return "spellRegeneration";
	}
	
	@Override
	protected String spellDescription()
	{
		return "Regenerate your health over time.";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
