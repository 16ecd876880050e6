/*
 * Implements the Jump scroll, an Air spell with no charge time and no reagents. It pushes the
 * target, or target.o when that is set, with a velocity picked by casting mode and scaled by the
 * caster's facing vector. Block casts reapply it to the caster.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.aoj;
import unnamed.lq;
import unnamed.md;
import unnamed.pv;
import unnamed.py;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollJump extends ItemSpellScroll implements ICastAtAir, ISelfCast {

	public ItemSpellScrollJump(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	protected int GetChargeTime() {
		return 0;
	}

	@Override
	public int SpellScrollTexture() {
		return 41;
	}

	@Override
	public String SpellScrollName() {
		return "Jump";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// A positive x on the target or on target.o cancels the cast before anything changes.
		if (target.x > 0 || (target.o != null && target.o.x > 0))
			return false;

		lq velocityTarget = target;

		// when riding, the mount receives the velocity
		if (target.o != null) {
			if (target.o instanceof py) {
				// Only when target.o is a py: its t and v are passed to b unchanged, with u raised
				// by 1.5.
				target.o.b(target.o.t, target.o.u + 1.5, target.o.v);
			}
			velocityTarget = target.o;
		}
		double yVelocity = 0.0;
		double xVelocity = 0.0;
		double zVelocity = 0.0;
		int fallProtection = 0;

		aoj vec = caster.Z().a();

		switch (castingMode) {
		case 0:
			yVelocity = 0.7;
			// Horizontal speed is w (or y for z) times the mode factor times the absolute facing
			// component; a mode outside 0 to 2 leaves every velocity and the fall protection at
			// zero.
			xVelocity = (velocityTarget.w * 2.25) * Math.abs(vec.c);
			zVelocity = (velocityTarget.y * 2.25) * Math.abs(vec.e);
			fallProtection = 2;
			break;
		case 1:
			yVelocity = 1.0;
			xVelocity = (velocityTarget.w * 4.5) * Math.abs(vec.c);
			zVelocity = (velocityTarget.y * 4.5) * Math.abs(vec.e);
			fallProtection = 5;
			break;
		case 2:
			yVelocity = 2.0;
			xVelocity = (velocityTarget.w * 10.0) * Math.abs(vec.c);
			zVelocity = (velocityTarget.y * 10.0) * Math.abs(vec.e);
			fallProtection = 18;
			break;
		}

		float maxHorizontalVelocity = 1.45f;

		// When target.o is a py or pv, or haste is active on the target, the cap rises to 51.45
		// and both horizontal speeds are multiplied by 5.
		if ((target.o != null && (target.o instanceof py || target.o instanceof pv)) || AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.haste.H)) {
			maxHorizontalVelocity += 50;
			xVelocity *= 5.0;
			zVelocity *= 5.0;
		}

		// Example: mode 2 with w 0.2 and vec.c 1 gives 2.0, which is clamped to 1.45; under haste
		// it becomes 10.0, which stays within 51.45.
		if (xVelocity > maxHorizontalVelocity)
			xVelocity = maxHorizontalVelocity;
		else if (xVelocity < -maxHorizontalVelocity)
			xVelocity = -maxHorizontalVelocity;
		if (zVelocity > maxHorizontalVelocity)
			zVelocity = maxHorizontalVelocity;
		else if (zVelocity < -maxHorizontalVelocity)
			zVelocity = -maxHorizontalVelocity;
		// The push needs am false and E true; both branches set am true, so a repeat call while it
		// stays true returns false. Fall protection is stored for the caster even when target.o is
		// the one pushed.
		if (!velocityTarget.am && target.E) {
			AMCore.proxy.ExtendedPropertiesFor(caster).setFallProtection(fallProtection);

			if (velocityTarget instanceof qx) {
				// For a qx the velocity goes out through SendVelocityAddPacket instead of a direct
				// call to g.
				AMCore.proxy.packetSender.SendVelocityAddPacket(world, (md) velocityTarget, xVelocity, yVelocity, zVelocity);
				velocityTarget.am = true;
			} else {
				velocityTarget.g(xVelocity, yVelocity, zVelocity);
				velocityTarget.am = true;
			}
			return true;
		}
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 20.0f;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 190.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellJump";
	}

	@Override
	protected String spellDescription() {
		return "Up, up, and away! (with gravity later)";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.AIR);
	}
}
