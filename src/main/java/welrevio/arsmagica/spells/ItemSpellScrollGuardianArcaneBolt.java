/*
 * Makes a non-craftable, mana-free variant of the arcane bolt scroll. It deals fixed damage
 * through attackTargetSpecial and then spawns red dust around the target. Tower guardians and
 * Hecate are never hit.
 */
package welrevio.arsmagica.spells;

import java.util.Random;

import welrevio.arsmagica.entities.EntityHecate;
import welrevio.arsmagica.entities.EntitySummonedCreature;
import welrevio.arsmagica.entities.EntityTowerGuardian;

import unnamed.lh;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

public class ItemSpellScrollGuardianArcaneBolt extends ItemSpellScrollArcaneBolt
{
	public ItemSpellScrollGuardianArcaneBolt(int itemID)
	{
		super(itemID);
	}

	@Override
	public boolean Craftable(){
		return false;
	}

	@Override
	public float SpellManaCost()
	{
		return 0;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		if (target instanceof EntityTowerGuardian || target instanceof EntityHecate)
			return false;

		int damage = 0;
		// qx targets and summoned creatures take 8 damage; any other non-null target takes 50.
		if (target != null && (target instanceof qx || target instanceof EntitySummonedCreature))
		{
			damage = 8;
		}
		else if (target != null)
		{
			damage = 50;
		}
		// With a null target or caster, nothing happens and false is returned.
		if (target != null && caster != null)
		{
			this.attackTargetSpecial(target, lh.b(caster, caster), damage);
			Random rnd = new Random();
			for (int i = 0; i < 5; ++i)
			{
				double factor = 1;
				double movement = 2;
				// Each of the five particles lands within 1 block of the target on every axis,
				// raised by target.O, with each speed component in [0, 1).
				world.a("reddust", target.t + (rnd.nextDouble() - 0.5D)*movement, target.u + (rnd.nextDouble() - 0.5D)*movement + target.O, target.v + (rnd.nextDouble() - 0.5D)*movement, rnd.nextDouble() * factor, rnd.nextDouble() * factor, rnd.nextDouble() * factor);
			}
			return true;
		}
		return false;
	}

	@Override
	public String SpellScrollName()
	{
		return "Arcane Bolt (Tower Guardian Version)";
	}
}
