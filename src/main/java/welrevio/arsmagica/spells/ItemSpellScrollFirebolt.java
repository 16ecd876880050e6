/*
 * Defines a fire-affinity spell scroll that flies as a projectile. Where it lands, it calls
 * world.e with amq.au.cm at each position where world.a returns 0, and then hits md entities
 * nearby through AttackEntitiesInRadius. ApplyEffectEx sizes and orients the affected square from
 * the casting mode and the struck side. ApplyEffectToEntityEx feeds a hit on an entity into the
 * same flow, using the target's position. The two particle methods only make visuals, and the
 * remaining overrides return fixed mana, rune, sound and texture values to ItemSpellScroll.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleColorShift;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFloatUpward;

import unnamed.amq;
import unnamed.aoe;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFirebolt extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ISpawnClientParticles{

	public ItemSpellScrollFirebolt(int itemID) {
		super(itemID);		
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {		
		// Returns null for every casting mode, unlike the scrolls here that ask for an essence in
		// mode 2.
		return null;
	}

	@Override
	public ProjectileInformation ProjectileTexture(){
		return AMCore.proxy.spellProjectileFire;
	}
	
	@Override
	public int SpellScrollTexture() {		
		return 39;
	}

	@Override
	public String SpellScrollName() {
		return "Firebolt";
	}

	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.redRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// When world.I is set, the method reports success without touching blocks or entities, so
		// changes happen only when world.I is false.
		if (world.I){
			return true;
		}
		// The casting mode doubles as the half-width of the square: mode 1 covers 3 by 3 positions
		// and mode 2 covers 5 by 5.
		int radius = castingMode;		
		// Mode 0 ignores the side, changes only the struck position, and still attacks within a
		// half-width of 1 rather than 0.
		if (castingMode == 0) {
			if (world.a(x, y, z) == 0) {
				world.e(x, y, z, amq.au.cm);
			}		
			AttackEntitiesInRadius(1, x, y, z, castingMode, caster, world);
			return true;
		}
		// Sides 0 and 1 lay the square in the x–z plane at the struck y, sides 2 and 3 stand it in
		// x–y at fixed z, and sides 4 and 5 stand it in z–y at fixed x. Any other side changes no
		// blocks but still runs the attack below.
		if (side == 1 || side == 0){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x + i;
					int zCur = z + n;
					int yCur = y;
					if (world.a(xCur, yCur, zCur) == 0) {
						world.e(xCur, yCur, zCur, amq.au.cm);
					}
				}
			}
		}else if (side == 2 || side == 3){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x + i;
					int zCur = z;
					int yCur = y + n;
					if (world.a(xCur, yCur, zCur) == 0) {
						world.e(xCur, yCur, zCur, amq.au.cm);
					}
				}
			}
		}else if (side == 4 || side == 5){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x;
					int zCur = z + i;
					int yCur = y + n;
					if (world.a(xCur, yCur, zCur) == 0) {
						world.e(xCur, yCur, zCur, amq.au.cm);
					}
				}
			}
		}
		// The attack cube shares the square's half-width, so mode 2 reaches 2 blocks from the
		// centre on every axis, including the axis the square does not cover.
		AttackEntitiesInRadius(radius, x, y, z, castingMode, caster, world);
		return true;
	}

	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
		// Trail particles are made only when world.I is set, the opposite of the condition
		// guarding ApplyEffectEx.
		if (!world.I){
			return;
		}
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_smoke", posX, posY, posZ);
		if (effect != null){
			// Each trail puff lives 45 to 49, starts at colour 0.863, 0.47, 0.137 and fades at
			// 0.05 while shifting toward 0.6 grey at speed 0.25.
			effect.setMaxAge(45 + rand.nextInt(5));
			effect.setParticleScale(0.3f);
			effect.setIgnoreMaxAge(false);
			effect.setRGBColorF(0.863f, 0.47f, 0.137f);
			effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.05f));
			effect.AddParticleController(new ParticleColorShift(effect, 1, false).SetShiftSpeed(0.25f).SetColorTarget(0.6f, 0.6f, 0.6f).SetEndOnReachingTargetColor());
		}
	}

	@Override
	protected float SpellManaCostDiminished() {
		return 2f;
	}
	
	@Override
	protected float SpellManaCost() {
		return 45;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 190;
	}
	
	@Override
	public String SoundFileName() {
		return "spellFireBolt";
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// Sends an entity hit through ApplyEffect, with the target's t, u and v as the coordinates
		// and 0 as the side.
		return ApplyEffect(caster, world, target.t, target.u, target.v, 0.0f, castingMode);
	}

	/**
	 * Hits everything returned for a cube of half-width range centred on x, y, z. Modes outside 0 to 2
	 * leave both damage and duration at 0.
	 */
	private void AttackEntitiesInRadius(double range, double x, double y, double z, int castingMode, md caster, yc world){		
		// For example, mode 1 calls c(6) on each target and deals 5 damage. Modes outside 0 to 2
		// leave both values at 0.
		int duration = 0;
		int damage = 0;
		switch (castingMode){
		case 0: duration = 3; damage = 2; break;
		case 1: damage = 5; duration = 6; break;
		case 2: damage = 12; duration = 25; break; 
		}
		aoe bb = aoe.a(x - range, y - range, z - range, x + range, y + range, z + range);		
		Object[] targets = world.b(caster, bb).toArray();
		for (Object o : targets) {
			if (o != null) {
				lq entity = (lq) o;
				// Only md instances whose L is unset are affected, and null or other entries are
				// skipped.
				if (entity instanceof md && !entity.L) {
					md target = (md) entity;
					target.c(duration);
					attackTargetSpecial(target, lh.b(caster, caster), damage);
				}				
			}			
		}
	}

	@Override
	protected String spellDescription() {
		return "\"Creo Ignis\"";
	}

	@Override
	public float ProjectileSpeed() {
		return 1;
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z,
			byte[] particleData) {		
		// The burst is placed at the integer block position and does not read particleData.
		ArsMagicaParticle particle = AMCore.proxy.spawnParticleEffect(world, "hr_explosion_2", x, y, z);
		if (particle != null){
			particle.setIgnoreMaxAge(false);
			particle.setMaxAge(50);
			particle.setPlayOnce(false);
			particle.setParticleScale(2f);
			particle.AddParticleController(new ParticleFloatUpward(particle, 0, 0, 1, false));
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target,
			yc world, int x, int y, int z) {
		return null;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}
}
