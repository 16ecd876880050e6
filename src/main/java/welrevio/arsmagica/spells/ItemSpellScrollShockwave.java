/*
 * Pushes every entity around the caster away and breaks nearby blocks of selected kinds, with
 * range, push speed and block volume all growing with the caster's casting mode. ApplyEffectEx
 * does both the push and the block breaking, and BlockIDIsDestroyed decides which blocks break.
 * SpawnClientParticles draws a smoke burst scaled by the same mode. shouldCast lets a mob use the
 * spell only when the target is close and no other mob of its own class is nearby. The effect
 * methods read the casting mode from the caster's extended properties rather than from the
 * castingMode argument.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFleeEntity;

import unnamed.aje;
import unnamed.alp;
import unnamed.amq;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollShockwave extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISpawnClientParticles, ISpecialAILogic
{

	/**
	 * Block IDs that the shockwave breaks besides every block that is an aje; BlockIDIsDestroyed
	 * checks this list with a linear scan.
	 */
	private int[] destroyedBlocks = {
		amq.N.cm,
		amq.aV.cm,
		amq.at.cm,
		amq.aS.cm,
		amq.aT.cm,
		amq.aY.cm,
		amq.ab.cm,
		amq.aC.cm,
		amq.au.cm,
		amq.P.cm,
		amq.ai.cm,
		amq.aj.cm,
		amq.ah.cm,
		amq.ag.cm,
		amq.ba.cm,
		amq.bx.cm,
		amq.aa.cm,
		amq.B.cm,
		amq.bt.cm,
		amq.bC.cm,
		amq.Z.cm };

	public ItemSpellScrollShockwave(int itemID)
	{
		super(itemID);
	}

	@Override
	protected int getCooldown()
	{
		return 20;
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 costs a reagent, one air essence; the other modes return null.
		if (castingMode == 2)
		{
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.airEssence, 1) };
		}
		else
			return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 62;
	}

	@Override
	public String SpellScrollName()
	{
		return "Shockwave";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.whiteRune, };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		// Gathers entities in a full 360 degree circle with a reach of (mode + 1) * 3, so 3, 6 or
		// 9 for modes 0 to 2.
		lq[] affected = AMCore.proxy.utils.GetEntitiesInAngleNearEntity(world, caster, 360, (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1) * 3, alp.a);
		// Quadratic in the mode: mode 0 gives 0.375, mode 1 gives 1.925 and mode 2 gives 6.575.
		double speed = 1.55 * Math.pow(AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode(), 2) + 0.375;
		double vertSpeed = 0.325;
		for (int i = 0; i < affected.length; ++i)
		{
			lq curEntity = affected[i];
            double deltaZ = curEntity.v - caster.v;
            double deltaX = curEntity.t - caster.t;
            // The angle points from the caster to the entity, so the cos and sin parts below push
            // it straight away.
            double angle = Math.atan2(deltaZ, deltaX);
            // qx entities get their push through a velocity packet, while all others have w, y and
            // x set directly, with x taking the fixed vertical speed.
            if (curEntity instanceof qx)
            {
            	AMCore.proxy.packetSender.SendVelocityAddPacket(world, (md)curEntity, speed * Math.cos(angle), vertSpeed, speed * Math.sin(angle));
            }
			else
			{
				curEntity.w = speed * Math.cos(angle);
				curEntity.y = speed * Math.sin(angle);
				curEntity.x = vertSpeed;
			}
		}

		// Side length of the square of blocks to break: 4, 8 or 12 for modes 0 to 2.
		int radius = 4 * (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1);
		// Blocks are broken only when world.I is false.
		if (!world.I)
		{
			// The layer range is caster.u minus the mode up to caster.u plus the mode, end
			// excluded, so mode 0 breaks no layers and mode 1 breaks two.
			int yStart = (int)caster.u - AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode();
			int yEnd = (int)caster.u + AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode();
			// With radius 4 and caster.t at 10 this covers x from 8 to 11, as the end is excluded.
			int xStart = (int)caster.t - radius / 2;
			int xEnd = (int)caster.t + radius / 2;
			int zStart = (int)caster.v - radius / 2;
			int zEnd = (int)caster.v + radius / 2;
			for (int j = yStart; j < yEnd; ++j)
				for (int i = xStart; i < xEnd; ++i)
					for (int k = zStart; k < zEnd; ++k)
					{
						int blockID = world.a(i, j, k);
						if (BlockIDIsDestroyed(blockID))
						{
							int meta = world.h(i, j, k);
							// Lets the block drop its items with a 0.3 chance before it is cleared
							// to ID 0.
							amq.p[blockID].a(world, i, j, k, meta, 0.3F, 0);
							world.e(i, j, k, 0);
						}
					}
		}

		return true;
	}

	/**
	 * Air, ID 0, never counts; any block that is an aje counts before the list is checked.
	 */
	private boolean BlockIDIsDestroyed(int BlockID)
	{
		if (BlockID == 0)
			return false;
		if (amq.p[BlockID] instanceof aje)
			return true;
		for (int i = 0; i < destroyedBlocks.length; ++i)
		{
			if (destroyedBlocks[i] == BlockID)
				return true;
		}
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
		return 130;
	}

	@Override
	public String SoundFileName()
	{
		return "spellShockwave";
	}

	@Override
	protected String spellDescription()
	{
		return "Blast everything near you backwards.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		// Particle count, vertical spread and the two flee radii all grow with mode + 1, so mode 2
		// spawns 300 smoke particles.
		int numParticles = 100 * (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1);
		double movement = 2 * (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1);
		int radius = 4 * (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1);
		int extradius = 7 * (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() + 1);
		int halfradius = radius / 2;
		ArsMagicaParticle effect;
		for (int i = 0; i < numParticles; ++i)
		{
			effect = AMCore.proxy.spawnParticleEffect(world, "hr_smoke", caster.t + rand.nextDouble() * radius - halfradius, caster.u + (rand.nextDouble() - 0.5)
					* movement, caster.v + rand.nextDouble() * radius - halfradius);
			if (effect != null)
			{
				effect.setIgnoreMaxAge(true);
				// Two flee controllers run in turn: the first within the blast radius, the second
				// out to the wider extradius.
				effect.AddParticleController(new ParticleFleeEntity(effect, caster, 0.5, radius, 1, true));
				effect.AddParticleController(new ParticleFleeEntity(effect, caster, 0.5, extradius, 2, false));
				effect.AddParticleController(new ParticleFadeOut(effect, 2, false).setFadeSpeed(0.3f));
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.AIR);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target)
	{
		if (world == null || caster == null || target == null)
			return false;
		else
		{
			// *special* exception for shockwave. if there are other mobs of the same type within 5 blocks, don't cast.
			List nearby_ents = world.a(md.class, caster.D.b(5, 5, 5));
			int num_friendlies = 0;
			for (md e : (List<md>) nearby_ents)
			{
				if (e == caster) continue;
				if (e.getClass() == caster.getClass()) num_friendlies++;
			}
			if (num_friendlies > 0) return false;
			// Casts only when caster.e(target) is below 5 * 5.
			return caster.e(target) < 5 * 5;
		}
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
