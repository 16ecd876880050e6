/*
 * Defines a projectile spell scroll. When world.I is false, it constructs a pu at the hit block
 * coordinates and passes it to world.c. An entity hit is sent down the same path through
 * ApplyEffect, using the target's t, u and v as the position. It needs one lightning essence and
 * three runes at every modifier, costs 420 mana at all three cost tiers, and flies at speed 1 with
 * no trail.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.pu;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollLightningBolt extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile{

	public ItemSpellScrollLightningBolt(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int modifiers) {
		return new ur[] { new ur(ArsMagicaItemsCommonProxy.lightningEssence,1) } ;
	}

	@Override
	public int SpellScrollTexture() {
		return 54;
	}

	@Override
	public String SpellScrollName() {
		return "Lightning Bolt";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.yellowRune,ArsMagicaItemsCommonProxy.blueRune,ArsMagicaItemsCommonProxy.whiteRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y,
			int z, int side, int modifier) {
		// When world.I is true nothing is created, but the method still reports success.
		if (world.I)
		{
			return true;
		}
		pu bolt = new pu(world, x, y, z);
		world.c(bolt);
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int modifier) {
		// Entity hits reuse the block path, passing the target's coordinates, 0.0F and the
		// modifier to the inherited ApplyEffect.
		return ApplyEffect(caster, world, target.t, target.u, target.v, 0.0F, modifier);
	}

	/**
	 * All three cost tiers return 420, so the modifier never changes the price.
	 */
	@Override
	protected float SpellManaCostDiminished() {
		return 420;
	}

	@Override
	protected float SpellManaCost() {
		return 420;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 420;
	}

	@Override
	public String SoundFileName() {
		return "spellLightningBolt";
	}

	@Override
	protected String spellDescription() {
		return "I wouldn't target creepers.";
	}

	@Override
	public float ProjectileSpeed() {
		return 1f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectileLightning;
	}

	@Override
	public void spawnProjectileTrail(yc world, double xCoord, double yCoord,
			double zCoord) {
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIGHTNING);
	}
}
