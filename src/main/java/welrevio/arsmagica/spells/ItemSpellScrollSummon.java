/*
 * Base for scrolls that summon a single creature on top of a clicked block. Subclasses supply the
 * creature class, runes and texture; ApplyEffectEx passes that class and a mode-based duration to
 * SummonCreature. SummonCreature works only in a world where world.I is false, refuses dummy
 * casters and classes not derived from EntitySummonedCreature, checks the two spaces above the
 * block are free, and allows one summon per caster. It then builds the creature through its yc
 * constructor by reflection, places it, spawns it and assigns its owner. AI casters use shouldCast
 * with the same one-summon rule.
 */
package welrevio.arsmagica.spells;

import cpw.mods.fml.common.FMLLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.entities.DummyEntityCaster;
import welrevio.arsmagica.entities.EntitySummonedCreature;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.amq;
import unnamed.aoe;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public abstract class ItemSpellScrollSummon extends ItemSpellScroll implements ISpawnClientParticles, IBlockTarget, ISpecialAILogic
{

	public ItemSpellScrollSummon(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 costs a reagent, one life essence; other modes return null.
		if (castingMode == 2)
		{
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence,1) };
		}
		else
			return null;
	}

	@Override
	protected int getCooldown()
	{
		return 600;
	}

	@Override
	public abstract int SpellScrollTexture();

	@Override
	public String SpellScrollName()
	{
		return "Summon Battle Chicken";
	}

	@Override
	protected abstract up[] RequiredRunes();

	public abstract Class getCreatureClass();

	public int GetSummonDuration(int castingMode)
	{
		// Mode 0 lasts 300, mode 1 lasts 900, and any other mode returns -1, which SummonCreature
		// treats as no set duration.
		switch (castingMode)
		{
		case 0:
			return 300;
		case 1:
			return 900;
		default:
			return -1;
		}
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		return SummonCreature(world, x, y, z, caster, getCreatureClass(), GetSummonDuration(castingMode));
	}

	protected boolean SummonCreature(yc world, int x, int y, int z, md caster, Class creature, int duration)
	{
		if (world.I)
			return false;
		if (caster instanceof DummyEntityCaster)
			return false;
		if (!EntitySummonedCreature.class.isAssignableFrom(creature))
			return false;
		// The creature stands on top of the clicked block, so the check starts at y + 1 and,
		// inside CanSummonAtLocation, also covers y + 2.
		if (CanSummonAtLocation(world, x, y + 1, z))
		{
			// Only one summon at a time: any existing summon refuses the cast and tells a qx
			// caster why.
			if (AMCore.proxy.ExtendedPropertiesFor(caster).getNumSummons() == 0)
			{
				try
				{
					// The creature class must have a public constructor taking only yc, or the
					// NoSuchMethodException branch returns false.
					Constructor constructor = creature.getConstructor(new Class[] { yc.class });
					EntitySummonedCreature instance = (EntitySummonedCreature) constructor.newInstance(new Object[] { world });
					instance.b(x, y + 1, z);
					world.d(instance);
					instance.setOwner(caster.k);
					// A duration of 0 or -1 is skipped, leaving the creature's own default.
					if (duration > 0)
						instance.SetSummonDuration(duration);
					return true;
				}
				catch (NoSuchMethodException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
				catch (SecurityException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
					FMLLog.severe("ItemSpellScrollSummon: " + e.getMessage());
					return false;
				}
			}
			else
			{
				if (caster instanceof qx)
				{
					((qx)caster).b("You already have a summoned creature.");
				}
				return false;
			}
		} else
		{
			if (caster instanceof qx)
			{
				((qx)caster).b("You cannot summon a creature there.");
			}
			return false;
		}
	}

	/**
	 * A space counts as free when each of the two stacked blocks is air or its e(...) result is
	 * null; for example, a block in the lower space whose e(...) returns non-null blocks the
	 * summon.
	 */
	private boolean CanSummonAtLocation(yc world, int x, int y, int z)
	{
		int firstBlockID = world.a(x, y, z);
		int secondBlockID = world.a(x, y + 1, z);
		aoe firstBlockBB = null;
		aoe secondBlockBB = null;
		if (firstBlockID != 0)
			firstBlockBB = amq.p[firstBlockID].e(world, x, y, z);
		if (secondBlockID != 0)
			secondBlockBB = amq.p[secondBlockID].e(world, x, y + 1, z);
		if (firstBlockBB == null && secondBlockBB == null)
			return true;
		else
			return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		return false;
	}

	@Override
	protected float SpellManaCost()
	{
		return 700;
	}

	@Override
	protected String spellDescription()
	{
		return "All hail Sir Clucksalot!";
	}

	@Override
	public String SoundFileName()
	{
		return "summon_ominous";
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		ArsMagicaParticle effect;
		// Particle count scales with target.O, so a value of 2 gives 200 smoke particles orbiting
		// the summoned creature.
		for (int i = 0; i < 100.0f * target.O; ++i)
		{
			effect = AMCore.proxy.spawnParticleEffect(world, "hr_smoke", target.t + rand.nextDouble() - 0.5, target.u + rand.nextDouble() + target.e() - (double)target.O/2, target.v + rand.nextDouble() - 0.5);
			if (effect != null)
			{
				effect.setIgnoreMaxAge(false);
				effect.setMaxAge(255);
				effect.AddParticleController(new ParticleOrbitEntity(effect, target, 0.2, 2, false));
				effect.AddParticleController(new ParticleFadeOut(effect, 2, false).setFadeSpeed(0.05f));
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target)
	{
		// An AI caster summons only when it has no summon yet and its target is someone other than
		// itself.
		return (AMCore.proxy.ExtendedPropertiesFor(caster).getNumSummons() == 0) && target != null && target != caster;
	}

	@Override
	public void PreCastActions(yc world, md caster, md target)
	{
	}

	@Override
	public void PostCastActions(yc world, md caster, md target)
	{
	}

}
