/*
 * Defines the Fire Rune scroll. Aimed at a block, it places a redGroundRune one cell above,
 * passing the cast complexity on to world.d. Placement needs a target that is not excluded, whose
 * amq.p entry answers c() true, and whose upper neighbour has ID 0. Mana costs are 70, 160 and 355
 * for the diminished, normal and augmented tiers. Complexity 2 also needs one fire essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.blocks.ArsMagicaBlocksClientProxy;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFireRune extends ItemSpellScroll implements IBlockTarget {
	public ItemSpellScrollFireRune(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int complexity) {
		if (complexity == 2) {
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.fireEssence, 1) };
		}
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 61;
	}

	@Override
	public String SpellScrollName() {
		return "Fire Rune";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.yellowRune, };
	}

	@Override

	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int complexity) {
		int blockID = world.a(x, y, z);
		// Rejects ID 0, the four amq IDs also protected by FireBall, and a block that is already a
		// blue ground rune.
		if (blockID == 0 || blockID == amq.E.cm || blockID == amq.D.cm || blockID == amq.G.cm || blockID == amq.F.cm || blockID == ArsMagicaBlocksCommonProxy.blueGroundRune.cm) {
			return false;
		}
		if (!amq.p[blockID].c()) {
			return false;
		}
		// Never overwrites: the cell above must have ID 0.
		if (world.a(x, y + 1, z) != 0) {
			return false;
		}
		world.d(x, y + 1, z, ArsMagicaBlocksClientProxy.redGroundRune.cm, complexity);
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int complexity) {
		// Runes can only be placed on blocks, so entity hits fail.
		return false;
	}

	@Override
	protected float SpellManaCostDiminished() {
		return 70;
	}

	@Override
	protected float SpellManaCost() {
		return 160;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 355;
	}

	@Override
	public String SoundFileName() {
		return "spellFireRune";
	}

	@Override
	protected String spellDescription() {
		return "Place a rune on the ground that explodes when walked on";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}
}
