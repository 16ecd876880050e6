/*
 * Implements the Life Drain scroll, a Life and Ender spell costing 45 mana with a 60 cooldown that
 * fires a projectile at speed 1.0 with no trail. On an entity hit it calls attackTargetSpecial
 * with a magnitude scaled by casting mode and passes half of that, rounded up, to caster.i. Block
 * hits return false. SpawnClientParticles draws embers that arc from the target back to the
 * caster.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleArcToEntity;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.particles.ParticleLeaveParticleTrail;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollLifeSteal extends ItemSpellScroll implements ICastAtAir, ISpawnClientParticles, IHaveProjectile, IRangedSpell, ICasterBlockDisabled, ISpecialAILogic {

	public ItemSpellScrollLifeSteal(int itemID) {
		super(itemID);
	}

	@Override
	protected int getCooldown() {
		return 60;
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] extraData) {
		// spawn particles for drain effect.
		int magnitude = 1 + (int) Math.pow(AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode(), 3);
		magnitude *= 2;
		for (int i = 0; i < magnitude; ++i) {
			// Particles start at the target's t and v, with u raised by half of target.O.
			ArsMagicaParticle particle = AMCore.proxy.spawnParticleEffect(world, "hr_ember", target.t, target.u + (target.O / 2), target.v);
			if (particle != null) {
				// Each ember arcs to the caster and is killed when the arc finishes; that is what
				// ends it, since max age is ignored below.
				particle.AddParticleController(new ParticleArcToEntity(particle, 1, caster, false).generateControlPoints().setKillParticleOnFinish(true));
				// Along the way it leaves a red hr_ember trail whose particles float upward.
				particle.AddParticleController(new ParticleLeaveParticleTrail(particle, "hr_ember", false, 5, 1, false).addControllerToParticleList(new ParticleFloatUpward(particle, 0.1f, 0, 1, false)).setParticleRGB(0.6f, 0.1f, 0.1f));
				particle.setRGBColorF(0.6f, 0.1f, 0.1f);
				particle.setIgnoreMaxAge(true);
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		return null;
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only mode 2 consumes a reagent, one life essence.
		switch (castingMode) {
		case 2:
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
		default:
			return null;
		}
	}

	@Override
	public int SpellScrollTexture() {
		return 122;
	}

	@Override
	public String SpellScrollName() {
		return "Life Drain";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int facing, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// When world.I is true the hit reports failure and nothing is applied.
		if (world.I) {
			return false;
		}

		// Magnitude is 1 + castingMode^3: 1, 2 or 9 for modes 0, 1 and 2.
		int magnitude = 1 + (int) (Math.pow(castingMode, 3));

		attackTargetSpecial(target, lh.b(caster, caster), magnitude);
		// The caster receives half the magnitude rounded up: 1, 1 and 5 for those modes.
		caster.i((int) Math.ceil(magnitude / 2.0));
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 45.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellLifeSteal";
	}

	@Override
	protected String spellDescription() {
		return "Om nom their life force.";
	}

	@Override
	public float ProjectileSpeed() {
		return 1.0f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return CommonProxy.spellProjectileHeart;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {

	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE, ArsMagicaSpellAffinity.ENDER);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// Any null argument returns false before the comparison.
		if (world == null || caster == null || target == null) {
			return false;
		}
		// cast only when at or below half health
		return caster.aU() <= (caster.aT() / 2);
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {

	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {

	}
}
