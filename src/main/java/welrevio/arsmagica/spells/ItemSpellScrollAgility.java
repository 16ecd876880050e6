/*
 * Puts an ArsMagicaBuffEffectAgility on a target, with a duration that grows with the square of
 * the casting mode. A cast at a block or into the air is routed to the entity path with the caster
 * as target, so the buff then lands on the caster.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectAgility;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollAgility extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISelfCast {

	public ItemSpellScrollAgility(int itemID) {
		super(itemID);
	}
	
	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 173;
	}
	
	@Override
	public String SpellScrollName()
	{
		return "Agility";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.yellowRune};
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// The cast truncates the Math.pow result before the multiply. Mode 0 gives 1 * 200 = 200,
		// mode 1 gives 4 * 200 = 800, and mode 2 gives 9 * 200 = 1800. The mode is also passed to
		// the buff as its second argument.
		int duration = (int) Math.pow(1 + castingMode, 2) * 200;			
		target.d(new ArsMagicaBuffEffectAgility(duration, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost() {
		// Only the normal-tier cost is overridden in this class.
		return 100;
	}

	@Override
	public String SoundFileName() {	
		return "spellAgility";
	}

	@Override
	protected String spellDescription() {
		return "Anything you can do, I can do better.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.AIR, ArsMagicaSpellAffinity.LIGHTNING);
	}
}
