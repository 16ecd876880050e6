/*
 * Defines a free, silent spell described as sensing essence in a targeted block, and marked with
 * ICasterBlockDisabled. The cast succeeds only for a qx caster when world.I is set, and entity
 * hits always fail. It needs five runes, no reagents and no mana.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollSenseEnergy extends ItemSpellScroll implements ICasterBlockDisabled 
{

	public ItemSpellScrollSenseEnergy(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// No casting mode asks for a reagent.
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 119;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Sense Energy";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.redRune, 
				ArsMagicaItemsCommonProxy.blankRune, 
				ArsMagicaItemsCommonProxy.blankRune, 
				ArsMagicaItemsCommonProxy.blankRune, 
				ArsMagicaItemsCommonProxy.greenRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// Nothing is changed here; the result is true only when the caster is a qx and world.I is
		// set, and false otherwise.
		return caster instanceof qx && world.I;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode) 
	{
		return false;
	}

	@Override
	protected float SpellManaCost() 
	{
		// Costs no mana, so repeated casts are free.
		return 0;
	}

	@Override
	public String SoundFileName() 
	{
		// Null sound name, unlike the other scrolls here, which each return one.
		return null;
	}
	
	@Override
	protected String spellDescription()
	{
		return "Sense the amount of raw essence contained in the targeted block";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}
}
