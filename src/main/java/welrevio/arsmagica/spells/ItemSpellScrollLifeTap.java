/*
 * Defines a spell scroll that trades health for mana. When world.I is false, a block cast calls
 * caster.a with lh.m and a cost of modifier squared plus one. It then raises the caster's current
 * mana by five percent of max mana for each point of that cost, capped at max mana, and forces a
 * sync of the caster's extended properties. The spell costs no mana and refuses entity targets.
 * Client particles are drawn around the caster with no packet data, and shouldCast lets AI cast it
 * only while mana is low and caster.aU() is high enough.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleApproachEntity;

import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollLifeTap extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ICasterBlockDisabled, ISpawnClientParticles, ISelfCast, ISpecialAILogic {

	public ItemSpellScrollLifeTap(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int modifiers) {
		// Only modifier 2 asks for a life essence reagent; any other modifier yields null.
		if (modifiers==2) return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence) } ;
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 78;
	}

	@Override
	public String SpellScrollName() {
		return "Life Tap";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.blackRune,ArsMagicaItemsCommonProxy.greenRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int modifier) {
		if (!world.I)
		{
			// Cost grows with the square of the modifier: modifier 0 gives 1, modifier 1 gives 2
			// and modifier 2 gives 5.
			int healthCost = modifier*modifier+1;
			// The refund is five percent of max mana per cost point, so a cost of 5 with max mana
			// 1000 gives 0.05 * 5 * 1000 = 250.
			float manaRefunded = (float)(healthCost * 0.05 * AMCore.proxy.ExtendedPropertiesFor(caster).getMaxMana());
			caster.a(lh.m, healthCost);
			// The refund is clamped so current mana never rises above max mana; for example 900 +
			// 250 becomes 1000.
			AMCore.proxy.ExtendedPropertiesFor(caster).setCurrentMana(Math.min(AMCore.proxy.ExtendedPropertiesFor(caster).getCurrentMana() + manaRefunded, AMCore.proxy.ExtendedPropertiesFor(caster).getMaxMana()));
			// forceSync is called after the mana write, and only in this branch, so it runs once
			// per cast where the write happened.
			AMCore.proxy.ExtendedPropertiesFor(caster).forceSync();
		}
		// Returns true even when world.I is true and nothing was changed.
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int modifier) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 0;
	}

	@Override
	public String SoundFileName() {
		return "spellLifeTap";
	}

	@Override
	protected String spellDescription() {
		return "Convert life into mana.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] extraData) {
		// Fifty particles start 0.5 to 2.0 blocks out from the caster, at caster.u plus caster.e()
		// shifted by up to half a block up or down.
		Random rand = new Random();
		for ( int i = 0; i < 50; ++i)
		{
			int angle = rand.nextInt(360);
			double randY = caster.u + caster.e() + (rand.nextDouble() - 0.5);
			double distance = rand.nextDouble() * 1.5 + 0.5;
			double randX = caster.t + Math.cos(angle) * distance;
			double randZ = caster.v + Math.sin(angle) * distance;
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", randX, randY, randZ);
			if (effect!=null)
			{
				// Each particle gets a ParticleApproachEntity controller aimed at the caster.
				effect.AddParticleController(new ParticleApproachEntity(effect, caster, 0.1f, 0.3f, 1, false));
				effect.setParticleScale(0.4f);
				// About half the particles get a dark green tint (red and blue below 0.15, green
				// 0.15 to 0.45), and the rest a magenta one (red and blue 0.7 to 1.0, green below
				// 0.15).
				if (rand.nextInt(100) < 50)
				{
					effect.setRGBColorF(rand.nextFloat() * 0.15f, rand.nextFloat() * 0.3f + 0.15f, rand.nextFloat() * 0.15f);
				}
				else
				{
					effect.setRGBColorF(rand.nextFloat() * 0.3f + 0.7f, rand.nextFloat() * 0.15f, rand.nextFloat() * 0.3f + 0.7f);
				}
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
					md target, yc world, int x, int y, int z) {
		return null;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// AI casts only when current mana is at most half of max and caster.aU() is at least a
		// third of caster.aT(); both conditions must hold.
		return (AMCore.proxy.ExtendedPropertiesFor(caster).getCurrentMana() <= AMCore.proxy.ExtendedPropertiesFor(caster).getMaxMana()/2f
				&& caster.aU() >= caster.aT()/3);
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {
		
	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {
		
	}
}
