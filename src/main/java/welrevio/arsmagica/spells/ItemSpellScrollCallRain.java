/*
 * A water scroll that calls world.K().b(true) when cast at a block or into the air, needs no
 * reagents and costs 135 mana at every tier, while hitting an entity does nothing.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollCallRain extends ItemSpellScroll implements IRangedSpell, ICastAtAir {

	public ItemSpellScrollCallRain(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 91;
	}
	
	@Override
	public String SpellScrollName()
	{
		return "Call Rain";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// The cast fails without acting when world.I is set, so the call to K().b runs on one side
		// only.
		if (world.I) return false;

		world.K().b(true);

		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target,
			int castingMode) {
		// Entity hits always return false, which leaves block or air casts as the only way to
		// trigger the effect.
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 135.0f;
	}

	@Override
	protected float SpellManaCostDiminished() {
		return SpellManaCost();
	}

	@Override
	protected float SpellManaCostAugmented() {
		return SpellManaCost();
	}

	@Override
	public String SoundFileName() {
		return "spellCallRain";
	}

	@Override
	protected String spellDescription() {
		return "Make it rain!";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.WATER);
	}

}
