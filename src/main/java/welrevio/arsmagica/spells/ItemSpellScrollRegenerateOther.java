/*
 * Defines a ranged healing spell aimed at other entities through a teal projectile. Only an entity
 * hit takes effect: it applies a fixed-length ArsMagicaBuffEffectRegeneration, while block hits
 * return false. The projectile trail spawns small blue sparkles with random offsets and short
 * random lifetimes. Casting mode 2 needs one life essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectRegeneration;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollRegenerateOther extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, IHealingSpell, IFriendlyTarget {

	public ItemSpellScrollRegenerateOther(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// Only mode 2 consumes a reagent, one life essence.
		return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1)} : null;
	}

	@Override
	public int SpellScrollTexture() 
	{
		return 77;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Regenerate Other";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.greenRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.greenRune};
	}

	@Override
	public ProjectileInformation ProjectileTexture()
	{
		return AMCore.proxy.spellProjectileTeal;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) 
	{
		// Hitting a block does nothing, so a miss does not count as a cast taking effect.
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode)
	{
		// The length is 240 in every mode; the casting mode only reaches the buff as its second
		// argument.
		int duration = 240;
		target.d(new ArsMagicaBuffEffectRegeneration(duration, castingMode));
		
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
		return "spellRegeneration";
	}
	
	@Override
	protected String spellDescription()
	{
		return "Regenerate your target's health over time.";
	}

	@Override
	public float ProjectileSpeed() {
		return 1.0f;
	}

	/**
	 * A trail is spawned only when world.I is set.
	 */
	@Override
	public void spawnProjectileTrail(yc world, double x, double y, double z) 
	{
		if(!world.I) return;
		
		// Each trail particle is offset by a random amount from -0.2 up to 0.2 on each axis around
		// the projectile position.
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", x + (rand.nextDouble() * .4) - .2, y + (rand.nextDouble() * .4) - .2, z + (rand.nextDouble() * .4) - .2);
		if(effect != null)
		{
			// nextInt(10) gives 0 to 9, so each particle lives 15 to 24 ticks.
			effect.setMaxAge(15 + rand.nextInt(10));
			effect.setIgnoreMaxAge(false);
			effect.AddParticleController(new ParticleFadeOut(effect, 1, true));
			// Overrides the sparkle colour with a blue tint.
			effect.setRGBColorF(0.15f, 0.37f, 0.92f);
		}
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
