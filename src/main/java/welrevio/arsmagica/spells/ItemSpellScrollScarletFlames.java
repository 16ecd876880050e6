/*
 * Defines a fire spell whose projectile, at speed 2.0, sets off an area burst that gives an lm
 * effect to every md within a cube around the impact point, except the caster. Block and entity
 * hits both go through ApplyEffectEx, and an entity hit uses the target's truncated position. The
 * burst size and length scale linearly with the casting mode. Client particles draw one large
 * reddish explosion plus six held lens flares.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.particles.ParticleHoldPosition;

import unnamed.aoe;
import unnamed.ll;
import unnamed.lm;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollScarletFlames extends ItemSpellScroll implements IRangedSpell, IHaveProjectile, ICastAtAir, ISpawnClientParticles {

	public ItemSpellScrollScarletFlames(int itemID) {
		super(itemID);
	}

	@Override
	public float ProjectileSpeed() 
	{
		return 2.0f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() 
	{
		return AMCore.proxy.spellProjectileFire;
	}

	@Override
	public void spawnProjectileTrail(yc world, double x, double y, double z) 
	{
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// No reagent is needed in any casting mode.
		return null;
	}

	@Override
	public int SpellScrollTexture() 
	{
		return 172;
	}

	@Override
	public String SpellScrollName()
	{
		return "Flash of Scarlet Flames";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.whiteRune};
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) 
	{
		// Radius and length both scale with mode + 1. Mode 0 gives a radius of 5 and a length of
		// 120; mode 2 gives 15 and 360.
		double radius = 5 * (castingMode + 1);
		int duration = 20 * (castingMode + 1) * 6;
		
		if(!world.I)
		{
			// The search box is a cube with sides twice the radius, centred on the hit point, so
			// corners reach farther than the radius.
			List nearbyEntities = world.a(md.class, aoe.a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));
			for(md ent : (List<md>)nearbyEntities)
			{
				if (ent == caster)
					continue;// don't affect the caster.

				// Every other md in the box gets a new lm built from ll.q.H, the length and the
				// casting mode.
				ent.d(new lm(ll.q.H, duration, castingMode));
			}
		}
		// Returns true even when the box holds no other entities.
		return true;
	}

	/**
	 * An entity hit becomes an area burst at the target's position truncated to int, with
	 * side 0. The target is affected unless it is the caster.
	 */
	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		return ApplyEffectEx(caster, world, (int)target.t, (int)target.u,(int) target.v, 0, castingMode);
	}

	@Override
	protected float SpellManaCost() 
	{
		return 130;
	}

	@Override
	public String SoundFileName() 
	{
		return "spellScarletFlames";
	}

	@Override
	protected String spellDescription() 
	{
		return "Spawn a bright flash of flames to blind your enemies";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}

	@Override
	public void SpawnClientParticles(md caster,
			md target, yc world, int x, int y, int z,
			byte[] additionalData) 
	{
		
		// One explosion particle at the hit point, tinted dark red, scaled up twice and given a
		// ParticleFloatUpward controller with no drift.
		ArsMagicaParticle particle = AMCore.proxy.spawnParticleEffect(world, "hr_explosion_2", x, y, z);
		if(particle != null)
		{
			particle.setIgnoreMaxAge(false);
			particle.setMaxAge(50);
			particle.setPlayOnce(false);
			particle.setRGBColorF(0.5f, 0.2f, 0.2f);
			particle.setParticleScale(2f);
			particle.AddParticleController(new ParticleFloatUpward(particle, 0f, 0f, 1, false));
		}
		
		
		// Six lens flares are scattered within 0.5 of the hit point on each axis and held in place
		// by ParticleHoldPosition.
		for(int i = 0; i < 6; ++i)
		{
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_lensflare", x + rand.nextDouble() - 0.5, y + rand.nextDouble() - 0.5, z + rand.nextDouble() - 0.5);
			if(effect != null)
			{
				effect.setIgnoreMaxAge(true);
				effect.setRGBColorF(1, 1, 1);
				effect.setParticleScale(2.0f);
				effect.setPlayOnce(false);
				effect.AddParticleController(new ParticleHoldPosition(effect, 10000, 1, false));
			}
		}
	}
	
	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		// No extra data is sent, and SpawnClientParticles does not use additionalData.
		return null;
	}
}
