/*
 * Makes a gust spell scroll whose ranged projectile pushes an entity by adding a velocity; block
 * hits do nothing. The casting mode sets the push strength. The target decides where the push
 * goes: to its o entity when that is set, through a velocity packet for a qx, or to the target
 * itself otherwise.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.py;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollGust extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile
{
	public ItemSpellScrollGust(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 costs a reagent, one air essence.
		if (castingMode == 2)
		{
			return new ur[]
			{ new ur(ArsMagicaItemsCommonProxy.airEssence, 1) };
		}
		return null;
	}

	@Override
	protected int getCooldown()
	{
		return 20;
	}
	
	@Override
	protected int GetChargeTime()
	{
		return 14400;
	}
	
	@Override
	public ProjectileInformation ProjectileTexture()
	{
		ProjectileInformation base = AMCore.proxy.spellProjectileWhite;
		base.setScale(1.8F);
		return base;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 40;
	}

	@Override
	public String SpellScrollName()
	{
		return "Gust";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		double yVelocity = 0, xVelocity = 0, zVelocity = 0;

		Random rand = new Random();

		// Mode 0 lifts straight up by 0.6. Mode 1 lifts by 1 with x and z each in [0, 0.5), and
		// mode 2 lifts by 3 with x and z each in [0, 2). The sideways push is never negative, and
		// any other mode leaves all three at zero.
		switch (castingMode)
		{
			case 0:
				yVelocity = 0.6;
				break;
			case 1:
				yVelocity = 1;
				xVelocity = rand.nextDouble() / 2;
				zVelocity = rand.nextDouble() / 2;
				break;
			case 2:
				yVelocity = 3;
				xVelocity = rand.nextDouble() * 2;
				zVelocity = rand.nextDouble() * 2;
				break;
		}

		// When target.o is set, the push goes to it instead of the target; a py is first moved 1.5
		// up through b before the velocity is added.
		if (target.o != null)
		{
			if(target.o instanceof py){
				target.o.b(target.o.t, target.o.u + 1.5, target.o.v);
			}
			target.o.g(xVelocity, yVelocity, zVelocity);
		}
		else if (target instanceof qx)
		{
			// qx targets get the velocity through the packet sender rather than a direct call to
			// g.
			AMCore.proxy.packetSender.SendVelocityAddPacket(world, target, xVelocity, yVelocity, zVelocity);
		}
		else
		{
			target.g(xVelocity, yVelocity, zVelocity);
		}
		// Any entity hit counts as success.
		return true;
	}

	@Override
	protected float SpellManaCost()
	{
		return 80;
	}

	@Override
	public String SoundFileName()
	{
		return "spellGust";
	}

	@Override
	protected String spellDescription()
	{
		return "Ventas Servitas!";
	}

	@Override
	public float ProjectileSpeed()
	{
		return 1.0f;
	}
	
	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ)
	{
	}
	
	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.AIR);
	}
}
