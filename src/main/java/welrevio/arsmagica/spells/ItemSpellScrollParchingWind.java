/*
 * Defines a projectile spell scroll that, on hitting an entity, adds blurred vision, generic
 * poison and slowga buffs with one shared duration. The duration formula appears twice: once in
 * ApplyEffectToEntityEx and once in SpawnClientParticles. The particle copy reads the caster's
 * current casting mode from its extended properties, so the orbiting wind lines up with the buffs
 * only while the formulas and modes match. Block casts fail, the projectile leaves a fading,
 * rising wind trail, and mode 2 needs two air essences.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectBlurredVision;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectGenericPoison;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectSlowga;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollParchingWind extends ItemSpellScroll implements ICastAtAir, IHaveProjectile, IRangedSpell, ISpawnClientParticles {

	public ItemSpellScrollParchingWind(int itemID) {
		super(itemID);
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data) {
		// Uses the same formula as ApplyEffectToEntityEx below. The particles live for twice the
		// duration, for example 240 in mode 0.
		int duration = (int) Math.pow(AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1, 3) * 20;
		duration += 100;
		ArsMagicaParticle effect;
		// Fifteen pale wind particles orbit the target at a distance of 0.75.
		for (int i = 0; i < 15; ++i) {
			effect = AMCore.proxy.spawnParticleEffect(world, "hr_wind", target.t, target.u, target.v);
			if (effect != null) {
				effect.setIgnoreMaxAge(false);
				effect.setRGBColorF(1.0f, 0.96f, 0.93f);
				effect.setMaxAge(duration * 2);
				effect.AddParticleController(new ParticleOrbitEntity(effect, target, 0.07f, 1, false).SetTargetDistance(0.75f));
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		return null;
	}

	@Override
	public float ProjectileSpeed() {
		return 1;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectileDesertWind;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_wind", posX, posY, posZ);
		if (effect != null) {
			effect.setIgnoreMaxAge(false);
			// Each trail particle gets a random max age from 20 to 39, since rand.nextInt(20)
			// yields 0 to 19.
			effect.setMaxAge(20 + rand.nextInt(20));
			effect.setRGBColorF(0.94f, 0.71f, 0.46f);
			effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.01f));
			effect.AddParticleController(new ParticleFloatUpward(effect, 0.2f, 0f, 1, false));
		}
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Two air essences are consumed only in mode 2; other modes need no reagent.
		if (castingMode == 2) {
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.airEssence, 2) };
		} else
			return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 150;
	}

	@Override
	public String SpellScrollName() {
		return "Parching Wind";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// The duration is (mode + 1)^3 * 20 plus 100: 120 in mode 0, 260 in mode 1 and 640 in mode
		// 2.
		int duration = (int) Math.pow(castingMode + 1, 3) * 20;
		duration += 100;
		// When world.I is true, the method returns true before any buff is added, so the three
		// buffs are applied only when world.I is false.
		if (world.I) {
			return true;
		}
		// All three buffs share the same duration and take the casting mode as their second
		// argument.
		target.d(new ArsMagicaBuffEffectBlurredVision(duration, castingMode));
		target.d(new ArsMagicaBuffEffectGenericPoison(duration, castingMode));
		target.d(new ArsMagicaBuffEffectSlowga(duration, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 1000;
	}

	@Override
	public String SoundFileName() {
		return "spellParchingWind";
	}


	@Override
	protected String spellDescription() {
		return "Humans are 70% water right? Right now you're more like 10%.";
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.AIR, ArsMagicaSpellAffinity.WATER);
	}

}
