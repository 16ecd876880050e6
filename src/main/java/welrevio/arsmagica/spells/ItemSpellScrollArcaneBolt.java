/*
 * A projectile scroll that damages a target it hits, scaled by casting mode; block hits do
 * nothing. On the world.I side a hit returns true at once, so damage through attackTargetSpecial
 * is applied only on the other side. A bolt that hits its own qx caster also sends an achievement
 * packet. spawnProjectileTrail decorates the bolt in flight, and SpawnClientParticles puts a burst
 * on the target. The bolt has no charge time and a cooldown of 10.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMAchievements;
import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleColorShift;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.lh;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollArcaneBolt extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ISpawnClientParticlesPreCast {

	public ItemSpellScrollArcaneBolt(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		return null;
	}

	@Override
	protected int getCooldown()
	{
		return 10;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 46;
	}

	@Override
	public String SpellScrollName(){
		return "Arcane Bolt";
	}

	@Override
	protected up[] RequiredRunes()
	{
		//purple rune. arcane.
		return new up[]{ ArsMagicaItemsCommonProxy.purpleRune };
	}

	@Override
	public ProjectileInformation ProjectileTexture()
	{
		return CommonProxy.spellProjectilePurple;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		if (world.I)
		{
			return true;
		}

		int damage = 0;

		// Damage triples per tier: mode 0 gives 1, mode 1 gives 3, and mode 2 gives 9. Any other
		// mode leaves 0, and the hit still goes ahead.
		switch (castingMode)
		{
		case 0:
			damage = 1;
			break;
		case 1:
			damage = 3;
			break;
		case 2:
			damage = 9;
			break;
		default:
			break;
		}

		// The check runs before target or caster is first used, so a missing one reports failure
		// instead of throwing.
		if (target == null || caster == null) return false;
		
		// This fires only when the bolt hits its own caster and that caster is a qx instance.
		if (target instanceof qx && caster == target)
		{
			AMCore.proxy.packetSender.SendAchievementAddPacket((qx)target, AMAchievements.ThatReallyDoesHurt.e);
		}
		
		attackTargetSpecial(target, lh.b(caster, caster), damage);
		return true;
	}

	/**
	 * Costs vary sharply by tier: 1.25 diminished, 20 normal and 190 augmented.
	 */
	@Override
	protected float SpellManaCostDiminished() {
		return 1.25f;
	}

	@Override
	protected float SpellManaCost() {
		return 20f;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 190f;
	}

	@Override
	protected int GetChargeTime() {
		return 0;
	}

	@Override
	public String SoundFileName() {
		return "spellArcaneBolt";
	}

	@Override
	protected String spellDescription() {
		return "Fire a bolt of raw arcane power";
	}	

	@Override
	public float ProjectileSpeed() {
		return 0.85f;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY,
			double posZ) {
		// The trail is drawn only when world.I is set; elsewhere the call returns at once.
		if (!world.I) return;
		
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", posX, posY, posZ);
		if (effect != null)
		{
			effect.setIgnoreMaxAge(false);
			// The lifetime is 10 to 39, since nextInt(30) yields 0 to 29.
			effect.setMaxAge(10 + rand.nextInt(30));
			
			effect.AddParticleController(new ParticleColorShift(effect, 1, false).SetColorRange(0.85f, 0.85f, 0f, 1.0f, 1.0f, 1.0f).SetShiftSpeed(0.02f));
			effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.01f));
		}
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData) {
		
		// prevent self-damage particle effects.
		if (caster == target)
		{
			return;
		}
		
        // Each offset is (nextDouble() - 0.5) * 2, so particles land within one unit either side
        // of the target, with y raised by target.e(). The three velocity arguments each range from
        // 0 to 1.
        Random rnd = new Random();
        for (int i = 0; i < 5; ++i){
            double factor = 1.0;
            double movement = 2.0;
            world.a("reddust", target.t + ((rnd.nextDouble()-0.5)*movement), target.u + ((rnd.nextDouble()-0.5)*movement) + target.e(), target.v + ((rnd.nextDouble()-0.5)*movement), rnd.nextDouble()*factor, rnd.nextDouble()*factor, rnd.nextDouble()*factor);
        }
    }

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int targetX, int targetY, int targetZ) {
			// No extra packet data is built, and SpawnClientParticles ignores its particleData
			// argument.
			return null;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}

}
