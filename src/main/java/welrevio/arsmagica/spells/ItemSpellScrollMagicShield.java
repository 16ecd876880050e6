/*
 * Defines a self-cast spell scroll that gives the caster a magic shield buff. The buff duration
 * scales with the modifier as 200, 600 or 2400, matching the diminished, normal and augmented mana
 * costs. CreateSpawnClientParticlePacketData writes one boolean, true when the shield buff is not
 * yet active. SpawnClientParticles reads it and only then spawns fifty orbiting symbols registered
 * with the buff. shouldCast lets AI cast only while no shield is active, and entity targets are
 * refused.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectMagicShield;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleOrbitEntity;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollMagicShield extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISpawnClientParticles, ISelfCast, ISpecialAILogic {

	public ItemSpellScrollMagicShield(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int modifiers) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 104;
	}

	@Override
	public String SpellScrollName() {
		return "Magic Shield";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.whiteRune,ArsMagicaItemsCommonProxy.whiteRune,ArsMagicaItemsCommonProxy.purpleRune,
				ArsMagicaItemsCommonProxy.purpleRune,ArsMagicaItemsCommonProxy.purpleRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int modifier) {
		// Any modifier other than 0 to 2 leaves the duration at 0, yet the buff is still built.
		int duration = 0;
		switch (modifier)
		{
		case 0:
			duration = 200;
			break;
		case 1:
			duration = 600;
			break;
		case 2:
			duration = 2400;
			break;
		}
		// The buff is built every time but handed to caster.d only when world.I is false; true is
		// returned either way.
		ArsMagicaBuffEffectMagicShield shield = new ArsMagicaBuffEffectMagicShield(duration, modifier);
		if (!world.I)
		caster.d(shield);
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int modifier) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 600;
	}

	@Override
	protected float SpellManaCostDiminished() {
		return 200;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 2400;
	}

	@Override
	public String SoundFileName() {
		return "spellMagicShield";
	}

	@Override
	protected String spellDescription() {
		return "Protect yourself with a magical shield.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] extraData) {
		// The reader consumes the single boolean written by CreateSpawnClientParticlePacketData,
		// so both methods must keep the same layout.
		ArsMagicaDataReader reader = new ArsMagicaDataReader(extraData, false);
		boolean shouldSpawnParticles = reader.getBoolean();
		// False means the shield was already active when the packet data was built, so a recast
		// spawns no new particles.
		if (shouldSpawnParticles)
		{
			for (int i = 0; i < 50; ++i){
				ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_magicsymbol", caster.t, caster.u, caster.v);
				if (effect != null)
				{
					// Each symbol orbits the caster with its height set to caster.O / 2.
					effect.AddParticleController(new ParticleOrbitEntity(effect, caster, new Random().nextDouble() * 0.05 + 0.05, 1, false).setOrbitY(caster.O/2));
					// Max age is ignored. A particle that addParticleToBuff rejects is passed to
					// effect.x() instead.
					effect.setIgnoreMaxAge(true);
					if (!ArsMagicaBuffs.addParticleToBuff(effect, caster, 2, false, ArsMagicaBuffs.magicShield.H))
					{
						effect.x();
					}
				}
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
			md target, yc world, int x, int y, int z) {
		return new ArsMagicaDataWriter().add(!AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.magicShield.H)).generate();
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// Uses the same buff check as the packet data, so AI never recasts while the shield is
		// active.
		return !AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.magicShield.H);
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {
		
	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {
		
	}
	
	
}
