/*
 * Defines a spell scroll that toggles a stored mark location on a player. Casting at a block or at
 * the air saves the caster's current position if no mark is set, and clears the existing mark
 * otherwise. The result is reported with a message through player.b. Casts at an entity do
 * nothing. On the client, four small symbol particles spawn around the caster and converge.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleConverge;

import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollMark extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ICasterBlockDisabled, ISpawnClientParticles {

	public ItemSpellScrollMark(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 70;
	}

	@Override
	public String SpellScrollName() {
		return "Mark";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.purpleRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// Only qx casters can hold a mark; any other caster makes the cast fail with false.
		if (!(caster instanceof qx)) {
			return false;
		}
		qx player = (qx) caster;
		// The toggle runs only when world.I is false; when world.I is true, the method still
		// returns true without touching the mark.
		if (!world.I) {
			if (!AMCore.proxy.ExtendedPropertiesFor(player).isMarkSet()) {
				// The mark stores the player's t, u, v and aq. A cast while a mark is set clears
				// it rather than moving it, so moving a mark takes two casts.
				AMCore.proxy.ExtendedPropertiesFor(player).SetMarkLocation(player.t, player.u, player.v, player.aq);
				player.b("Mark set.");
			} else {
				AMCore.proxy.ExtendedPropertiesFor(player).ClearMarkLocation();
				player.b("Mark cleared.");
			}
		}
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		// The cost is 2 in every form, because the diminished and augmented overrides below return
		// the same value.
		return 2;
	}
	
	@Override
	protected float SpellManaCostDiminished()
	{
		return 2;
	}
	
	@Override
	protected float SpellManaCostAugmented()
	{
		return 2;
	}
	
	@Override
	public String SoundFileName() {
		return "spellMark";
	}

	@Override
	protected String spellDescription() {
		return "Mark this place to be later recalled to.";
	}
	
	@Override
	public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data) {
		// The symbols sit 1 above caster.u, raised further by caster.O for any caster that is not
		// an iq.
		int offset = 1;
		
		if (!(caster instanceof iq) ){
			offset += caster.O;
		} 
		// The symbols are placed 0.5 out on each side, and each motion value points back across
		// the caster; for example, the symbol at x - 0.5 moves +0.2 in x.
		SetupParticle(world, caster.t - 0.5, caster.u + offset, caster.v, 0.2, 0);
		SetupParticle(world, caster.t + 0.5, caster.u + offset, caster.v, -0.2, 0);
		SetupParticle(world, caster.t, caster.u + offset, caster.v - 0.5, 0, 0.2);
		SetupParticle(world, caster.t, caster.u + offset, caster.v + 0.5, 0, -0.2);
	}

	/**
	 * Spawns one converging symbol at scale 0.4 with a fixed -0.1 vertical motion, and keeps max
	 * age 40 enforced. A null effect is skipped.
	 */
	private void SetupParticle(yc world, double x, double y, double z, double motionx, double motionz) {
		ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_magicsymbol", x, y, z);
		if (effect != null) {
			effect.setParticleScale(0.4f);
			effect.AddParticleController(new ParticleConverge(effect, motionx, -0.1, motionz, 1, true));
			effect.setMaxAge(40);
			effect.setIgnoreMaxAge(false);
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		return null;
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}
}
