/*
 * Gives its target a spell reflection buff whose strength follows the casting mode. A cast on a
 * block or into the air is turned into a cast on the caster, so both paths end in
 * ApplyEffectToEntityEx. Clients see a ring of purple-tinted lens flares held around the target.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectSpellReflect;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleHoldPosition;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollSpellReflect extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISelfCast, ISpawnClientParticles
{

	public ItemSpellScrollSpellReflect(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// No reagents are needed in any casting mode.
		return null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 175;
	}

	@Override
	protected int getCooldown()
	{
		return 200;
	}

	@Override
	public String SpellScrollName()
	{
		return "Spell Reflection";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[] { ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.purpleRune,
				ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.whiteRune, };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		// Redirects a block or air cast back to the caster as its own target.
		return ApplyEffectToEntityEx(caster, world, caster, castingMode);
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		// Duration only grows by the mode number: 120, 121 or 122 for modes 0 to 2; the mode is
		// also passed to the buff itself.
		int duration = castingMode + 120;

		target.d(new ArsMagicaBuffEffectSpellReflect(duration, castingMode));
		return true;
	}

	@Override
	protected float SpellManaCost()
	{
		return 450;
	}

	@Override
	public String SoundFileName()
	{
		return "spellReflect";
	}

	@Override
	protected String spellDescription()
	{
		return "Reflect the next spell projectile back at its caster!";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData)
	{
		// Thirteen flares are spread half a block either way around the target, at height target.u
		// plus target.e().
		for (int i = 0; i < 13; ++i)
		{
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_lensflare", target.t + rand.nextDouble() - 0.5, target.u + target.e()
					+ rand.nextDouble() - 0.5, target.v + rand.nextDouble() - 0.5);
			if (effect != null)
			{
				effect.setIgnoreMaxAge(true);
				effect.setRGBColorF(0.5f + rand.nextFloat() * 0.5f, 0.2f, 0.5f + rand.nextFloat() * 0.5f);
				effect.setPlayOnce(false);
				// Holds each flare in place and keeps it replaying, since setPlayOnce is false and
				// max age is ignored.
				effect.AddParticleController(new ParticleHoldPosition(effect, 10000, 1, false));
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z)
	{
		return null;
	}

}
