/*
 * Implements the Invisibility scroll, an Arcane spell costing 1250 mana with a 100 cooldown that
 * can be cast on self, at air or at range. Every cast, on a block or on an entity, ends in
 * ApplyEffectToEntityEx. That method adds an lm built from ll.p.H, a duration and the casting
 * mode.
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

public class ItemSpellScrollInvisibility extends ItemSpellScroll implements ISelfCast, ICastAtAir, IRangedSpell {

	public ItemSpellScrollInvisibility(int itemID) {
		super(itemID);
	}

	@Override
	protected int getCooldown() {
		return 100;
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only mode 2 consumes a reagent, one arcane essence; other modes return null.
		switch (castingMode) {
		case 2:
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.arcaneEssence) };
		default:
			return null;
		}
	}

	@Override
	public int SpellScrollTexture() {
		return 125;
	}

	@Override
	public String SpellScrollName() {
		return "Invisibility";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int facing, int castingMode) {
		// Block casts ignore the coordinates and apply the effect to the caster.
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// Duration is ((castingMode + 1)^3 + 4) * 20: mode 0 gives 100, mode 1 gives 240 and mode
		// 2 gives 620; the method always returns true.
		target.d(new lm(ll.p.H, (((int) Math.pow(castingMode + 1, 3) + 4) * 20), castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 1250.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellInvisibility";
	}

	@Override
	protected String spellDescription() {
		return "AM I NOT INVISIBLE?  WHY NOT?!?";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}
}
