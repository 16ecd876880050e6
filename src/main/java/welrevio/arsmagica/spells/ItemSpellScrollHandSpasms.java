/*
 * Makes a ranged spell scroll that, where world.I is false, calls f on a struck qx whose bS is
 * non-null, passing true only in mode 2. It needs no reagents and five runes, and costs 150 mana
 * whether or not the cost is diminished. Clients draw orbiting symbols around the target. No extra
 * packet data is produced, so SpawnClientParticles works from the target alone.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollHandSpasms extends ItemSpellScroll implements IRangedSpell, IHaveProjectile, ICastAtAir, ISpawnClientParticles
{

	public ItemSpellScrollHandSpasms(int itemID)
	{
		super(itemID);
	}

	@Override
	public float ProjectileSpeed()
	{
		return 1f;
	}
	
	@Override
	protected int getCooldown()
	{
		return 80;
	}
	
	@Override
	public ProjectileInformation ProjectileTexture()
	{
		return AMCore.proxy.spellProjectilePurple;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ)
	{
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 166;
	}

	@Override
	public String SpellScrollName()
	{
		return "Spasms of the Uncontrolled Hand";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		// Only qx targets are affected, and only when world.I is false; all other targets, and the
		// world.I side, return false.
		if (!world.I && target instanceof qx)
		{
			qx player = (qx) target;
			if (player.bS() != null)
			{
				if (castingMode == 2)
				{
					player.f(true);
				}
				else
				{
					player.f(false);
				}
			}
			// A player with a null bS still counts as a hit and returns true.
			return true;
		}
		return false;
	}

	@Override
	protected float SpellManaCostDiminished()
	{
		return 150;
	}

	@Override
	protected float SpellManaCost()
	{
		return 150;
	}

	@Override
	public String SoundFileName()
	{
		return "spellHandSpasms";
	}

	@Override
	protected String spellDescription()
	{
		return "Cause your target to fumble and drop the item they are using";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		// Fifteen cyan-tinted symbols start at the target's position. Each has a max age of 10 to
		// 29 (10 plus rand.nextInt(20)) and orbits the target at a distance of 1.
		for (int i = 0; i < 15; ++i)
		{
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_magicsymbol", target.t, target.u, target.v);
			// spawnParticleEffect can return null, so a particle is set up only when one was made.
			if (effect != null)
			{
				effect.setMaxAge(10 + rand.nextInt(20));
				effect.setIgnoreMaxAge(false);
				effect.setRGBColorF(0.3F, 0.7F, 0.7F);
				effect.AddParticleController(new ParticleOrbitEntity(effect, target, 0.01f, 1, false).SetTargetDistance(1));
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		// Null means no extra data; SpawnClientParticles does not read particleData.
		return null;
	}
}
