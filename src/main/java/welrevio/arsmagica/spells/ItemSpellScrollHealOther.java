/*
 * Makes a green ranged spell scroll that, on an entity hit, restores health through i. For targets
 * whose bC is mf.b, it deals the same amount as damage through a instead. The amount grows with
 * the cube of the casting mode. Client code draws a sparkle trail behind the projectile and a
 * burst on the target, with particle type and colour set by the same bC check.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;

import unnamed.lh;
import unnamed.md;
import unnamed.mf;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollHealOther extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ISpawnClientParticles, IHealingSpell, IFriendlyTarget
{
	public ItemSpellScrollHealOther(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 needs a reagent, one life essence.
		if (castingMode == 2)
		{
			return new ur[]
			{ new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
		}
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 76;
	}

	@Override
	public String SpellScrollName()
	{
		return "Heal Other";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blueRune };
	}

	@Override
	public ProjectileInformation ProjectileTexture()
	{
		return AMCore.proxy.spellProjectileGreen;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		// When world.I is true, this returns false without applying anything.
		if(world.I) return false;
		// The amount is castingMode cubed plus one: mode 0 gives 1, mode 1 gives 2 and mode 2
		// gives 9.
		int magnitude = (int) Math.pow(castingMode, 3) + 1;
		// healing magic hurts the undead instead
		if (target.bC() == mf.b)
		{
			target.a(lh.b(caster, caster), magnitude);
		}
		else
		{
			target.i(magnitude);
		}
		return true;
	}

	@Override
	protected float SpellManaCost()
	{
		return 160;
	}

	@Override
	public String SoundFileName()
	{
		return "spellHealSelf";
	}

	@Override
	protected String spellDescription()
	{
		return "Heal your target.";
	}

	@Override
	public float ProjectileSpeed()
	{
		return 1.0f;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ)
	{
		// Each call adds one particle, offset by up to 0.2 on each axis from the projectile, with
		// a max age of 15 to 24 and a fade-out.
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", posX + rand.nextDouble() * 0.4 - 0.2, posY + rand.nextDouble() * 0.4 - 0.2, posZ + rand.nextDouble() * 0.4 - 0.2);
		if (effect != null)
		{
			effect.setMaxAge(15 + rand.nextInt(10));
			effect.setIgnoreMaxAge(false);
			effect.AddParticleController(new ParticleFadeOut(effect, 1, true));
			effect.setRGBColorF(0.15F, 0.92F, 0.37F);
		}
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		// Twenty-five particles spread over a one-block square from the target's position, and
		// over 0 to target.e() above it.
		for (int i = 0; i < 25; i++)
		{
			String particleType = "";
			// Targets matching mf.b get dark red magic symbols instead of green sparkles.
			if (target.bC() == mf.b)
				particleType = "hr_magicsymbol";
			else
				particleType = "hr_sparkles_1";

			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, particleType, target.t + rand.nextDouble(), target.u + rand.nextDouble() * target.e(), target.v + rand.nextDouble());
			if (effect != null)
			{
				effect.setMaxAge(15 + rand.nextInt(10));
				effect.setIgnoreMaxAge(false);
				// This controller gets a fade speed of 0.02, unlike the trail's.
				effect.AddParticleController(new ParticleFadeOut(effect, 1, true).setFadeSpeed(0.02F));
				if (target.bC() == mf.b)
					effect.setRGBColorF(0.3F, 0.05F, 0.05F);
				else
					effect.setRGBColorF(0.15F, 0.92F, 0.37F);
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		// No extra data is sent; the particles depend only on the target.
		return null;
	}
	
	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
