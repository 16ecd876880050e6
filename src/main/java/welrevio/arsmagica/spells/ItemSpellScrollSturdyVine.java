/*
 * Grows a column of vines against the side of a clicked block, one vine per level, stacking upward
 * while the clicked column stays solid and the spaces beside it stay empty. The column height is
 * set by the casting mode. Entity casts do nothing.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollSturdyVine extends ItemSpellScroll implements IBlockTarget, ICasterBlockDisabled {

	public ItemSpellScrollSturdyVine(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 168;
	}

	@Override
	public String SpellScrollName() {
		return "Conjure the Sturdy Vine";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] {
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.greenRune, };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// Faces 0 and 1 are refused. For side of -1 or anything above 5 the target column is the
		// clicked block, which is non-zero, so nothing is placed but true is still returned.
		if (side == 0 || side == 1) {
			return false;
		} else {
			int newX = x;
			int newY = y;
			int newZ = z;
			int meta = 0;
			// Each side face moves the placement one block off the clicked face and picks the vine
			// metadata for that face, for example side 4 places at x - 1 with meta 8.
			if (side != -1)
				switch (side) {
				case 2:
					newZ--;
					meta = 1;
					break;
				case 3:
					newZ++;
					meta = 4;
					break;
				case 4:
					newX--;
					meta = 8;
					break;
				case 5:
					newX++;
					meta = 2;
					break;
				}

			// Levels to try: 1, 4 or 7 for modes 0 to 2.
			int maxHeight = castingMode * 3 + 1;
			for (int i = 0; i < maxHeight; i++) {
				// The vine stops at the first level where the clicked column is air, since it has
				// nothing to cling to, or where the placement space is already filled.
				if (world.a(x, y + i, z) == 0)
					break;
				if (world.a(newX, newY + i, newZ) == 0)
					world.c(newX, newY + i, newZ, amq.bx.cm, meta);
				else
					break;
			}
			// Returns true even if no vine was placed.
			return true;
		}
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 37;
	}

	@Override
	public String SoundFileName() {
		return "spellConjureVine";
	}

	@Override
	protected String spellDescription() {
		return "Conjure a sturdy bunch of vines which you can climb.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}
}
