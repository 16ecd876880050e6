/*
 * Implements the Healing Ring scroll, a Life spell costing 500 mana with a 1200 cooldown. It acts
 * only on a block position, where it spawns an EntityHealingRing whose lifetime grows with the
 * casting mode. ApplyEffectToEntityEx returns false, so an entity hit does nothing.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntityHealingRing;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.aoe;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollHealingRing extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISelfCast, IHealingSpell {

	public ItemSpellScrollHealingRing(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Only mode 2 consumes a reagent, one life essence; every other mode returns null.
		switch (castingMode) {
		case 2:
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence) };
		default:
			return null;
		}
	}

	@Override
	protected int getCooldown() {
		return 1200;
	}

	@Override
	public int SpellScrollTexture() {
		return 158;
	}

	@Override
	public String SpellScrollName() {
		return "Healing Ring";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int facing, int castingMode) {
		if (!world.I) {
			// only one healing ring may exist within range
			if (world.a(EntityHealingRing.class, aoe.a(x - 5, y - 5, z - 5, x + 5, y + 5, z + 5)).size() == 0) {
				EntityHealingRing healingRing = new EntityHealingRing(world);
				healingRing.b(x - 1, y, z - 1);
				// Lifetime is 100 * (castingMode + 1)^3: mode 0 gives 100, mode 1 gives 800 and
				// mode 2 gives 2700.
				healingRing.setTicksToExist((int) (100.0 * Math.pow(castingMode + 1, 3)));
				world.d(healingRing);
			}
		}
		// Returns true whether or not a ring was spawned, including when world.I is true or a ring
		// is already in the box.
		return true;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 500.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellHealingRing";
	}

	@Override
	protected String spellDescription() {
		return "Conjure a ring on the ground that heals all within it's bounds.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}
}
