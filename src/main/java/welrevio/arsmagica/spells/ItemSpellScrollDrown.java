/*
 * Drown fires a water projectile with a trail of fading bubbles and deals drowning damage on an
 * entity hit. An active water-breathing buff cancels the damage, and a water-shield buff cuts it
 * to a third, rounded up. The damage is applied only when world.I is false. Block hits do nothing,
 * and clients see bubbles and water particles moving away from the target.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFleeEntity;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollDrown extends ItemSpellScroll implements
		ICastAtAir, IRangedSpell, IHaveProjectile, ISpawnClientParticles {

	public ItemSpellScrollDrown(int itemID) {
		super(itemID);
	}

	@Override
	public float ProjectileSpeed() {
		return 1.0f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return CommonProxy.spellProjectileWater;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX,
			double posY, double posZ) {
		// Bubbles spawn exactly at the projectile position with no jitter, live 10 to 19 and are
		// killed when their fade ends.
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "bubbles",
				posX, posY, posZ);
		if (effect != null)
		{
			effect.setIgnoreMaxAge(false);
			effect.setMaxAge(10 + rand.nextInt(10));
			effect.AddParticleController(new ParticleFadeOut(effect, 1, false)
				.setFadeSpeed(0.01f)
				.setKillParticleOnFinish(true));
		}
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only mode 2 needs a reagent, one water essence.
		if (castingMode == 2)
			return new ur[] { new ur(
					ArsMagicaItemsCommonProxy.waterEssence) };
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 135;
	}

	@Override
	public String SpellScrollName() {
		return "Drown";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.blackRune, };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world,
			int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int castingMode) {
		// Water breathing is checked before the shield, so a target with both takes no damage. The
		// hit still reports success.
		if (AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.waterBreathing.H))
			return true; // target breathes water, no damage
		// Damage is castingMode cubed plus 2: mode 0 gives 2, mode 1 gives 3 and mode 2 gives 10.
		int damage = (int) (Math.pow(castingMode, 3) + 2);
		if (AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.waterShield.H))
			damage = (int) Math.ceil(damage / 3.0);
		if (!world.I) {
			// Damage from source lh.e is dealt only when world.I is false, but the method returns
			// true either way.
			target.a(lh.e, damage);
		}
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 475.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellDrown";
	}

	@Override
	protected String spellDescription() {
		return "Fill your target's lungs with water, drowning them.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.WATER);
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] particleData) {
		ArsMagicaParticle effect = null;
		// Two batches of 15 particles, bubbles then water, spawn at the cast x/z. Their height
		// runs from y + e() - O to y + e(), and each flees the target.
		for (int i = 0; i < 15; ++i)
		{
			effect = AMCore.proxy.spawnParticleEffect(world,
					"bubbles", x,
					y + target.e() - rand.nextDouble() * target.O,
					z);
			if (effect != null)
			{
				effect.setIgnoreMaxAge(false);
				effect.setMaxAge(10 + rand.nextInt(10));
				effect.AddParticleController(
						new ParticleFleeEntity(effect, target, 0.025f, 5.0f, 1, false));
			}
		}
		for (int i = 0; i < 15; ++i)
		{
			effect = AMCore.proxy.spawnParticleEffect(world,
					"water", x,
					y + target.e() - rand.nextDouble() * target.O,
					z);
			if (effect != null)
			{
				effect.setIgnoreMaxAge(false);
				effect.setMaxAge(10 + rand.nextInt(10));
				effect.AddParticleController(
						new ParticleFleeEntity(effect, target, 0.025f, 5.0f, 1, false));
			}
		}
		
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
			md target, yc world, int x, int y, int z) {
		// No packet data is built for the particle call.
		return null;
	}

}
