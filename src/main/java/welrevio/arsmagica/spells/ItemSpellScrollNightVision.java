/*
 * Defines a self-cast spell scroll that gives the caster an lm built from ll.r.H, with a length
 * that grows with casting mode. Both cast paths end in ApplyEffectToEntityEx, and mode 2 also
 * needs arcane essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.ll;
import unnamed.lm;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollNightVision extends ItemSpellScroll implements ISelfCast, ICastAtAir, IRangedSpell {

	public ItemSpellScrollNightVision(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Arcane essence is required only in mode 2; other modes need no reagent.
		if (castingMode == 2)
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.arcaneEssence) };
		else
			return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 126;
	}

	@Override
	public String SpellScrollName() {
		return "Night Vision";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// Block and air casts reuse the entity path, with the caster as its own target.
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// The duration is ((mode + 1)^4 + 5) * 20: 120 in mode 0, 420 in mode 1 and 1720 in mode
		// 2. The mode itself is passed as the third lm argument.
		caster.d(new lm(ll.r.H, ((int)Math.pow(castingMode+1,4.0)+5)*20, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 800;
	}

	@Override
	public String SoundFileName() {
		return "spellNightVision";
	}

	@Override
	protected String spellDescription() {
		return "Allows you to see in the dark";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}

}
