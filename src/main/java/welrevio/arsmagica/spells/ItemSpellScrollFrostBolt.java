/*
 * Defines an ice-affinity projectile spell that acts only on entities. Block hits return false. An
 * entity hit deals damage scaled by the casting mode and adds an ArsMagicaBuffEffectFrostSlowed
 * unless one is already active on the target. spawnProjectileTrail scatters snowflake particles
 * around the projectile on each call.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectFrostSlowed;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;

import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFrostBolt extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile {

	public ItemSpellScrollFrostBolt(int itemID) {
		super(itemID);		
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {		
		return null;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// Damage and slowing happen only when world.I is false, yet true is returned either way.
		if (!world.I){
			// Shifting by two multiplies the mode by four, so mode 0 deals 1, mode 1 deals 5 and
			// mode 2 deals 9.
			int damage = (castingMode << 2) + 1;

			attackTargetSpecial(target, lh.b(caster, caster), damage);
			// Checking the frostSlowed id first means a repeat hit on a slowed target only deals
			// damage. The slow added is always 40 and 1, whatever the casting mode.
			if (!AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.frostSlowed.H))
				target.d(new ArsMagicaBuffEffectFrostSlowed(40, 1));
		}
		return true;	
	}

	@Override
	public int SpellScrollTexture() {		
		return 111;
	}

	@Override
	public String SpellScrollName() {
		return "Frostbolt";
	}

	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune };
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectileFrost;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
		// Makes three particles per call, each offset by up to 0.25 from the projectile on every
		// axis.
		for (int i = 0; i < 3; ++i){
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_snowflake", posX + (rand.nextFloat() * 0.5) - 0.25, posY + (rand.nextFloat() * 0.5) - 0.25, posZ + (rand.nextFloat() * 0.5) - 0.25);
			if (effect != null){
				// Each snowflake lives 10 to 14 and fades at 0.02.
				effect.setMaxAge(10 + rand.nextInt(5));
				effect.setParticleScale(0.16f);
				effect.setIgnoreMaxAge(false);
				effect.AddParticleController(new ParticleFadeOut(effect, 1, true).setFadeSpeed(0.02f));
			}
		}
	}

	@Override
	protected float SpellManaCostDiminished() {
		return 0.75f;
	}
	
	@Override
	protected float SpellManaCost() {
		return 15;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 175;
	}	
	
	@Override
	public String SoundFileName() {
		return "spellFrostBolt";
	}

	@Override
	protected String spellDescription() {
		return "A bolt of frost damages and slows your target.";
	}

	@Override
	public float ProjectileSpeed() {		
		return 1f;
	}

	@Override
	public EnumSet getAffinity() {		
		return EnumSet.of(ArsMagicaSpellAffinity.ICE);
	}	
}
