/*
 * Defines a projectile spell scroll that puts an ArsMagicaBuffEffectParasiticSeed on the entity it
 * hits, lasting longer in higher casting modes. Block casts return false. The projectile uses the
 * green texture with no trail, and the client particle hooks are empty, so the projectile and the
 * buff carry all visible effect. Mode 2 also consumes plant essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectParasiticSeed;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollParasiticSeed extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ISpawnClientParticles{

	public ItemSpellScrollParasiticSeed(int itemID) {
		super(itemID);
		
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data) {
		
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		return null;
	}

	@Override
	public float ProjectileSpeed() {
		return 1;
	}
	
	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectileGreen;
	}

	@Override
	public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {

	}
	
	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Plant essence is needed only in mode 2; other modes need no reagent.
		if (castingMode == 2) {
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.plantEssence)};
		} else
			return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 140;
	}

	@Override
	public String SpellScrollName() {
		return "Parasitic Seed";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.greenRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// The duration is (mode + 1)^3 * 20: 20 in mode 0, 160 in mode 1 and 540 in mode 2. The
		// mode is also passed to the buff.
		int duration = (int)Math.pow(castingMode+1,3) * 20;
		// The buff is added only when world.I is false, but true is returned either way, so the
		// hit counts as successful in both cases.
		if (!world.I) {
			target.d(new ArsMagicaBuffEffectParasiticSeed(duration, castingMode));
		}
		return true;
	}

	@Override
	protected float SpellManaCost() {
		return 215;
	}
	
	@Override
	public String SoundFileName() {
		return "spellParasiticSeed";
	}

	@Override
	protected String spellDescription() {
		return "Plant a seed in your target that slowly drains their life.  If they die while the seed is present, a tree grows.";
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}

}
