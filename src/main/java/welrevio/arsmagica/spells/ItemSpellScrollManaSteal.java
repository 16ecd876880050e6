/*
 * Defines a spell scroll that moves mana from a hit entity to its caster. ApplyEffectToEntityEx
 * does the transfer, while casts at a block do nothing. SpawnClientParticles draws blue embers
 * arcing from the target back to the caster, with more embers in higher casting modes. shouldCast
 * gates AI casting on the mana of both parties. Both mana pools are read and written through
 * AMCore.proxy.ExtendedPropertiesFor, and each write is followed by forceSync.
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

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollManaSteal extends ItemSpellScroll implements ICastAtAir, IRangedSpell, ISpawnClientParticlesPreCast, IHaveProjectile, ICasterBlockDisabled, ISpecialAILogic {

	public ItemSpellScrollManaSteal(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 121;
	}

	@Override
	public String SpellScrollName() {
		return "Mana Drain";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// When world.I is true, the method returns false and no mana moves, so the transfer below
		// only runs when world.I is false.
		if (world.I)
			return false;

		// The amount grows tenfold per casting mode: mode 0 gives 25, mode 1 gives 250 and mode 2
		// gives 2500.
		double manaStolen = 25 * Math.pow(10, castingMode);

		// The amount is capped at what the target holds, so a target with 100 mana hit in mode 1
		// loses 100, not 250, and this step never drives its mana below zero.
		if (manaStolen > AMCore.proxy.ExtendedPropertiesFor(target).getCurrentMana())
			manaStolen = AMCore.proxy.ExtendedPropertiesFor(target).getCurrentMana();
		
		// The target is debited first and the caster is then credited with the same capped amount,
		// so the caster gains exactly what the target lost.
		AMCore.proxy.ExtendedPropertiesFor(target).setCurrentMana((float) (AMCore.proxy.ExtendedPropertiesFor(target).getCurrentMana() - manaStolen));
		AMCore.proxy.ExtendedPropertiesFor(target).forceSync();

		AMCore.proxy.ExtendedPropertiesFor(caster).setCurrentMana((float) (AMCore.proxy.ExtendedPropertiesFor(caster).getCurrentMana() + manaStolen));
		AMCore.proxy.ExtendedPropertiesFor(caster).forceSync();

		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 20;
	}
	
	@Override
	public String SoundFileName() {
		return "spellManaSteal";
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data) {
		// The count is (mode³ + 1) * 2, using the caster's current casting mode: 2 in mode 0, 4 in
		// mode 1 and 18 in mode 2.
		int particles = (((int) (Math.pow(AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode(), 3) + 1))) * 2;
		ArsMagicaParticle effect;
		for (int i = 0; i < particles; ++i) {
			// Each ember starts at the target's t and v, with half of target.O added to u.
			effect = AMCore.proxy.spawnParticleEffect(world, "hr_ember", target.t, target.u + target.O / 2.0F, target.v);
			if (effect != null) {
				// The arc controller ends at the caster and is set to kill the particle when it
				// finishes, which is what removes each ember, since max age is ignored below.
				effect.AddParticleController(new ParticleArcToEntity(effect, 1, caster, false).generateControlPoints().setKillParticleOnFinish(true));
				// A trail of the same blue embers is left behind, and each trail ember floats
				// upward.
				effect.AddParticleController(new ParticleLeaveParticleTrail(effect, "hr_ember", false, 5, 1, false).addControllerToParticleList(new ParticleFloatUpward(effect, 0.1f, 0f, 1, false)).setParticleRGB(0.24f, 0.24f, 0.8f));
				effect.setRGBColorF(0.24f, 0.24f, 0.8f);
				effect.setIgnoreMaxAge(true);
			}
		}
	}

	@Override
	protected String spellDescription() {
		return "Drain mana from your target";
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
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {

	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectileFrost;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE, ArsMagicaSpellAffinity.ENDER);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// If any argument is null, the AI does not cast.
		if (world == null || caster == null || target == null) {
			return false;
		}
		// The AI casts only when the target holds at least 100 mana and the caster is below half
		// its maximum; for example, a caster with a maximum of 200 must be under 100.
		return (AMCore.proxy.ExtendedPropertiesFor(target).getCurrentMana() >= 100 && (AMCore.proxy.ExtendedPropertiesFor(caster).getCurrentMana() < (AMCore.proxy.ExtendedPropertiesFor(caster).getMaxMana() / 2F)));
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {

	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {

	}

}
