/*
 * Draining Poison fires a skull projectile trailed by fading dark-red embers. On an entity hit,
 * and only when world.I is false, it applies an ArsMagicaBuffEffectDrainingPoison whose length
 * grows with the cube of the casting mode. AI casters use it only once aU() falls below two-thirds
 * of aT(). Block hits do nothing, and clients show dark-red smoke moving away from the target.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectDrainingPoison;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFleeEntity;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollDrainingPoison extends ItemSpellScroll implements
		IRangedSpell, ICastAtAir, IHaveProjectile, ISpecialAILogic,
		ICasterBlockDisabled, ISpawnClientParticles {

	public ItemSpellScrollDrainingPoison(int itemID) {
		super(itemID);
	}

	@Override
	public boolean shouldCast(yc world, md caster,
			md target) {
		// The threshold is (aT() / 3) * 2. For an aT() of 30 the caster uses the spell only while
		// aU() is below 20.
		if (caster.aU() < (caster.aT() / 3) * 2)
			return true;
		return false;
	}

	@Override
	public void PreCastActions(yc world, md caster,
			md target) {

	}

	@Override
	public void PostCastActions(yc world, md caster,
			md target) {

	}

	@Override
	public float ProjectileSpeed() {
		return 0.7f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return CommonProxy.spellProjectileSkull;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX,
			double posY, double posZ) {
		// Each trail particle is jittered up to ±0.5 on every axis, dyed dark red and removed once
		// its fade finishes.
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_ember",
				posX + rand.nextDouble() - 0.5d, posY + rand.nextDouble() - 0.5d,
						posZ + rand.nextDouble() - 0.5d);
		if (effect != null)
		{
			effect.setIgnoreMaxAge(false);
			effect.setMaxAge(10 + rand.nextInt(10));
			effect.setRGBColorF(0.6f, 0.0f, 0.0f);
			effect.AddParticleController(new ParticleFadeOut(effect, 1, false)
			.setFadeSpeed(0.01f)
			.setKillParticleOnFinish(true));
		}
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only mode 2 needs a reagent, one plant essence.
		if (castingMode == 2)
			return new ur[] { new ur(
					ArsMagicaItemsCommonProxy.plantEssence) };
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 134;
	}

	@Override
	public String SpellScrollName() {
		return "Draining Poison";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.greenRune,
				ArsMagicaItemsCommonProxy.greenRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.greenRune, };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world,
			int x, int y, int z, int side, int castingMode) {
		// Hitting a block has no effect and reports failure.
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int castingMode) {
		if (!world.I) {
			// The duration is castingMode cubed plus 5: mode 0 gives 5, mode 1 gives 6 and mode 2
			// gives 13. The buff gets 20 times that, so 260 for mode 2, plus the mode and the
			// caster.
			int duration = (int) Math.pow(castingMode, 3) + 5;
			target.d(new ArsMagicaBuffEffectDrainingPoison(
					duration * 20, castingMode, caster));
		}
		// Returns true on both sides, even where world.I skips applying the buff.
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 400.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellDrainingPoison";
	}

	@Override
	protected String spellDescription() {
		return "Decay eats away at your target, both damaging and exhausting them.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] particleData) {
		ArsMagicaParticle effect;
		// Fifteen smoke particles spawn within ±0.5 of the target's eye-level point, tinted dark
		// red, with a flee controller tied to the target.
		for (int i = 0; i < 15; ++i)
		{
			effect = AMCore.proxy.spawnParticleEffect(world, "hr_smoke_3",
					target.t + rand.nextDouble() - 0.5d, target.u + target.e() + rand.nextDouble() - 0.5d,
					target.v + rand.nextDouble() - 0.5d);
			if (effect != null)
			{
				effect.setMaxAge(10 + rand.nextInt(20));
				effect.setIgnoreMaxAge(false);
				effect.setRGBColorF(0.5f, 0.0f, 0.0f);
				effect.AddParticleController(new ParticleFleeEntity(effect, target, 0.1f, 2.0d, 5, false));
			}
		}
		
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
			md target, yc world, int x, int y, int z) {
		// No extra packet data is sent.
		return null;
	}

}
