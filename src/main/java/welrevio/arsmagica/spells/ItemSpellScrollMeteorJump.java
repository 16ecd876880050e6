/*
 * Defines a self-launch spell scroll. Casting at a block or the air flags the caster as meteor
 * jumping and sets its motion through caster.g, with the force chosen by casting mode. The guard
 * reads back the same flag, so further casts fail while it stays set. Casts at an entity do
 * nothing. shouldCast always returns false, and PreCastActions only calls caster.a with the
 * target.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollMeteorJump extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ICasterBlockDisabled, ISpecialAILogic {

	public ItemSpellScrollMeteorJump(int itemID) {
		super(itemID);
	}

	@Override
	protected int getCooldown() {
		// The cooldown is 180 in every mode, and GetChargeTime below returns 0, so the cast has no
		// charge time.
		return 180;
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}
	
	@Override
	protected int GetChargeTime()
	{
		return 0;
	}

	@Override
	public int SpellScrollTexture() {
		return 106;
	}

	@Override
	public String SpellScrollName() {
		return "Meteor Jump";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// only from the ground, out of water, and not while already jumping
		if (!caster.E || AMCore.proxy.ExtendedPropertiesFor(caster).isMeteorJumping() || caster.G()) {
			return false;
		}
		// The flag is set only when world.I is false, but the motion below is applied in both
		// cases.
		if (!world.I) {
			AMCore.proxy.ExtendedPropertiesFor(caster).SetMeteorJumping(true);
		}
		double yVelocity = 0;
		double xVelocity = 0;
		double zVelocity = 0;

		// Each mode picks a vertical speed and a multiplier on caster.w and caster.y. A mode
		// outside 0 to 2 leaves all three values at 0, so caster.g gets zero motion and the cast
		// still returns true.
		switch (castingMode) {
		case 0:
			yVelocity = 1;
			xVelocity = caster.w * 2;
			zVelocity = caster.y * 2;
			break;
		case 1:
			yVelocity = 1.4;
			xVelocity = caster.w * 8;
			zVelocity = caster.y * 8;
			break;
		case 2:
			yVelocity = 3;
			xVelocity = caster.w * 20;
			zVelocity = caster.y * 20;
			break;
		}
		
		// Each horizontal part is clamped to ±0.45. With caster.w = 0.1, mode 0 gives 0.2, which
		// is kept, while mode 2 gives 2.0, which is cut to 0.45. Higher modes therefore mostly add
		// vertical speed.
		float maxHorizontalVelocity = 0.45f;
		if (xVelocity>maxHorizontalVelocity)
		{
			xVelocity=maxHorizontalVelocity;
		}
		else if (xVelocity<-maxHorizontalVelocity)
		{
			xVelocity = -maxHorizontalVelocity;
		}
		if (zVelocity>maxHorizontalVelocity)
		{
			zVelocity = maxHorizontalVelocity;
		}
		else if (zVelocity < -maxHorizontalVelocity)
		{
			zVelocity = -maxHorizontalVelocity;
		}
		
		caster.g(xVelocity, yVelocity, zVelocity);

		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 80;
	}

	@Override
	public String SoundFileName() {
		return "spellMeteorJump";
	}

	@Override
	protected String spellDescription() {
		return "Lanch yourself into the air and slam down with explosive force!";
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.AIR, ArsMagicaSpellAffinity.FIRE);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// Always false, so the AI check never approves this spell.
		return false;
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {
		if (world == null || caster == null || target == null) {
			return;
		}
		caster.a(target, 180, 180);
	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {

	}

}
