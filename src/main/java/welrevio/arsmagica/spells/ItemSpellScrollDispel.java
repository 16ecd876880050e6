/*
 * Dispel is a self-cast spell scroll that strips potion effects from the caster. It also damages
 * one summon owned by the caster. A block cast is redirected to the caster. The entity cast spends
 * a budget of castingMode squared on the target's potion effects and removes those it can afford.
 * If the target has summons, and only when world.I is false, it hits the first summon owned by the
 * target with 5000 damage from lh.i. Clients draw a swirl of white and purple sparkles around the
 * target.
 */
package welrevio.arsmagica.spells;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.entities.EntitySummonedCreature;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.lh;
import unnamed.lm;
import unnamed.lq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollDispel extends ItemSpellScroll implements
		IRangedSpell, ICastAtAir, ISpawnClientParticles, ISelfCast {

	public ItemSpellScrollDispel(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only casting mode 2 needs a reagent, one arcane essence; every other mode returns null
		// and so needs none.
		if (castingMode == 2)
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.arcaneEssence, 1) };
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 108;
	}

	@Override
	public String SpellScrollName() {
		return "Dispel";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.purpleRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.purpleRune, };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) {
		/* Dispel hits the caster. */
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int castingMode) {
		/* Make a list of all potion effects */
		HashMap potionEffects = target.bm;
		/* Iterate through the list, decide what to dispel */
		List effectsToRemove = new ArrayList();
		// IDs are collected first and removed after the loop. Removing them while walking the
		// HashMap's key set would make the iterator fail.
		Iterator iter = potionEffects.keySet().iterator();
		/* Dispel power is the casting mode squared. */
		int magnitudeLeft = (int) Math.pow(castingMode, 2);
		// Effects are picked greedily in the map's key order. With a budget of 4 and costs 3 then
		// 2, the first is taken (1 left) and the second skipped. The other order would take only
		// the 2.
		while (iter.hasNext()) {
			/* What's the potion ID? */
			Integer potionID = (Integer) iter.next();
			/* What's the actual potion effect object? */
			lm potionEffect = (lm) potionEffects
					.get(potionID);
			/* Get the magnitude */
			int magnitudeCost = potionEffect.c();
			/* Can we afford to remove this potion? */
			if (magnitudeLeft >= magnitudeCost) {
				/* Subtract the magnitude from the spell's total "dispel power" */
				magnitudeLeft -= magnitudeCost;
				/* This one gets removed in a minute. */
				effectsToRemove.add(potionID);
			}
		}
		/* Didn't find anything to remove... */
		if (effectsToRemove.size() == 0
				&& AMCore.proxy.ExtendedPropertiesFor(target)
						.getNumSummons() == 0)
			return false;
		/* Remove the affordable potion effects from the target */
		for (Object potionID : effectsToRemove)
			target.removePotionEffect((Integer) potionID);

		// Summon handling runs even when no potion was removed, so a target with summons but no
		// affordable effects still counts as a hit.
		if (AMCore.proxy.ExtendedPropertiesFor(target).getNumSummons() > 0
				&& !world.I) {
			// Every object in world.e is cast to lq. The first EntitySummonedCreature owned by the
			// target takes 5000 damage and the loop breaks, so each cast hits at most one summon.
			for (Object obj : world.e) {
				lq ent = (lq) obj;

				if (ent instanceof EntitySummonedCreature
						&& ((EntitySummonedCreature) ent)
								.GetOwningEntity() == target) {
					ent.a(lh.i, 5000);
					break;
				}
			}
		}
		// Reached whenever an effect was removed or the target reports summons, even if no
		// matching summon was found in world.e.
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 60.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellDispel";
	}

	@Override
	protected String spellDescription() {
		return "Dispel magical effects from yourself.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] particleData) {
		ArsMagicaParticle effect = null;
		double randX;
		double randY;
		double randZ;
		int angle;
		double distance;
		// Fifty particles start on a ring 0.5 to 2.0 from the target's t/v position. Their height
		// falls between u + e() - O and u + e().
		for (int i = 0; i < 50; ++i) {
			angle = rand.nextInt(360);
			randY = target.u + target.e() + rand.nextDouble() * target.O
					- target.O;
			distance = rand.nextDouble() * 1.5d + 0.5d;
			randX = target.t + Math.cos(angle) * distance;
			randZ = target.v + Math.sin(angle) * distance;
			// base particle
			effect = AMCore.proxy.spawnParticleEffect(world,
					"hr_sparkles_2", randX, randY, randZ);
			// spawnParticleEffect may return null, so that particle is skipped and the loop goes
			// on.
			if (effect == null)
				continue;
			// Each particle orbits the target at a target distance between 0.4 and 1.0.
			effect.AddParticleController(new ParticleOrbitEntity(effect, target,
					0.01f, 1, false).SetTargetDistance(rand.nextDouble() * 0.6 + 0.4d));
			effect.setParticleScale(0.5f);
			effect.setIgnoreMaxAge(false);
			effect.setMaxAge(40 + rand.nextInt(20));
			//particle color.  Make some white particles...
			if (rand.nextInt(100) < 50)
				effect.setRGBColorF(rand.nextFloat() * 0.25f + 0.75f, rand.nextFloat() * 0.25f + 0.75f, rand.nextFloat() * 0.25f + 0.75f);
			else //and some purple ones
				effect.setRGBColorF(rand.nextFloat() * 0.3f + 0.7f, rand.nextFloat() * 0.15f, rand.nextFloat() * 0.3f + 0.7f);
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
			md target, yc world, int x, int y, int z) {
		// No packet data is built, so SpawnClientParticles gets null for particleData.
		return null;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}

}
