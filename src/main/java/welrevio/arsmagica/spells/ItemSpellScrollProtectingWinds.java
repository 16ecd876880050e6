/*
 * Defines a self-cast wind spell that places an ArsMagicaBuffEffectProtectingWinds buff on its
 * target. A block or air cast is routed through the entity path with the caster as the target, so
 * every cast ends up buffing someone. The buff length grows with the cube of the casting mode, and
 * mode 2 also needs one air essence as a reagent.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectProtectingWinds;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollProtectingWinds extends ItemSpellScroll implements IRangedSpell, ISelfCast, ICastAtAir 
{

	public ItemSpellScrollProtectingWinds(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// Only casting mode 2 asks for a reagent, a single air essence stack; other modes return
		// null.
		return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.airEssence)} : null;
	}

	@Override
	public int SpellScrollTexture() 
	{
		return 156;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Swirling Winds of Protection";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.whiteRune};
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) 
	{
		// Block and air casts buff the caster instead, passing the caster as both caster and
		// target.
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode) 
	{
		// The length is (mode + 1) cubed times 100: mode 0 gives 100, mode 1 gives 800 and mode 2
		// gives 2700. The casting mode is also handed to the buff.
		int duration = (int)Math.pow(castingMode + 1, 3) * 100;
		target.d(new ArsMagicaBuffEffectProtectingWinds(duration, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost() 
	{
		return 165;
	}

	@Override
	public String SoundFileName() 
	{
		return "spellProtectingWinds";
	}
	
	@Override
	protected String spellDescription()
	{
		return "Whirling winds redirect arrows close to you, even the ones you fire!";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.AIR);
	}
}
