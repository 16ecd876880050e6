/*
 * Implements the Kiss of Death scroll, a Life spell costing 1250 mana. It fires a slow heart
 * projectile and, on hitting an entity, adds an ArsMagicaBuffEffectDeathKiss to it; block hits
 * return false and do nothing. Every casting mode consumes one life essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectDeathKiss;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollKissOfDeath extends ItemSpellScroll implements IRangedSpell, IHaveProjectile, ICastAtAir, ICasterBlockDisabled {

	public ItemSpellScrollKissOfDeath(int itemID) {
		super(itemID);
	}

	@Override
	public float ProjectileSpeed() {
		return 0.4f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return CommonProxy.spellProjectileHeart;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
		// Trail particles are spawned only when world.I is true; otherwise the call does nothing.
		if (world.I) {

			// Each axis gets a random offset from -0.2 up to, but not including, 0.2.
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_heart", posX + (rand.nextDouble() * 0.4 - 0.2), posY + (rand.nextDouble() * 0.4 - 0.2), posZ + (rand.nextDouble() * 0.4 - 0.2));
			// spawnParticleEffect can return null, and then this trail step is skipped.
			if (effect != null) {
				// The max age falls between 15 and 24.
				effect.setMaxAge(15 + rand.nextInt(10));
				effect.setIgnoreMaxAge(false);
				effect.AddParticleController(new ParticleFadeOut(effect, 1, true));
				effect.setParticleScale(0.1f);
				effect.setRGBColorF(0.1f, 0.1f, 0.1f);
			}
		}
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence) };
	}

	@Override
	public int SpellScrollTexture() {
		return 159;
	}

	@Override
	public String SpellScrollName() {
		return "Kiss of Death";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int facing, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// With world.I true the method reports success without adding the effect, so the buff is
		// applied only when world.I is false.
		if (world.I) {
			return true;
		}
		int duration = 0;
		// Higher modes give shorter durations: mode 1 lasts 2400, mode 2 lasts 900, and mode 0 or
		// any other value lasts 6000; the mode is also passed to the effect.
		switch (castingMode) {
		case 1:
			duration = 120 * 20;
			break;
		case 2:
			duration = 45 * 20;
			break;
		default:
			duration = 300 * 20;
		}

		// apply the actual death kiss effect.
		target.d(new ArsMagicaBuffEffectDeathKiss(duration, castingMode));

		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 1250;
	}

	@Override
	public String SoundFileName() {
		return "spellDeathKiss";
	}

	@Override
	protected String spellDescription() {
		return "For when the last petal falls...";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
