/*
 * Earth Shift lifts blocks up by one space. Each block is removed from its spot and placed with
 * the same metadata in the spot above. Mode 0 moves only the targeted block. Higher modes try
 * every block in a square whose radius grows with the casting mode. A block stays put if it is
 * air, has a tile entity, has a solid block above it, or is one of two excluded IDs. After a lift,
 * entities standing in the area are raised too. The cast fails when nothing moved.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.aoe;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollEarthShift extends ItemSpellScroll implements
		IBlockTarget {

	public ItemSpellScrollEarthShift(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		if (castingMode == 2)
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.earthEssence, 1) };
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 42;
	}

	@Override
	public String SpellScrollName() {
		return "Earth Shift";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.orangeRune,
				ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.orangeRune,
				ArsMagicaItemsCommonProxy.redRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.blackRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y,
			int z, int side, int castingMode) {
		// Radius is 1 plus castingMode squared: mode 1 gives 2 (a 5×5 square) and mode 2 gives 5
		// (11×11). Mode 0 computes 2 but uses only the single block.
		int radius = 1 + (int) Math.pow(castingMode, 2);

		if (castingMode == 0) {
			// just move the one block
			int shiftX = x;
			int shiftY = y + 1;
			int shiftZ = z;

			int blockID = world.a(shiftX, y, shiftZ);
			int blockIDAbove = world.a(shiftX, shiftY,
					shiftZ);
			int meta = world.h(shiftX, y, shiftZ);
			// The amq.p lookups are guarded by an ID check of not zero, so air never indexes the
			// block table.
			boolean blockAboveIsSolid = blockIDAbove != 0 && amq.p[blockIDAbove].c();
			boolean blockHasTileEntity = blockID != 0 && amq.p[blockID].hasTileEntity(meta);

			// don't move air, still water or lava, blocks with a tile entity,
			// or blocks with a solid block above
			if (blockID == 0 || blockID == 9 || blockID == 11
					|| blockAboveIsSolid || blockHasTileEntity) {
				return false;
			}

			// The source is cleared before the block above is set, so the moved block exists in
			// only one place.
			world.e(shiftX, y, shiftZ, 0);
			world.d(shiftX, shiftY, shiftZ, blockID, meta);

			// entities in block above will get boosted too
			List entities = world.a(md.class,
					aoe.a(x, y, z, x + 1, y + 2, z + 1));
			for (md e1 : (List<md>) entities) {
				e1.a(e1.t, e1.u + 1d, e1.v);
			}
		} else {
			// This stays false when every column was skipped, which makes the cast fail with no
			// entities moved.
			boolean shiftedAtLeastOneBlock = false;
			// shift every block in the square around the target
			for (int xCount = -radius; xCount <= radius; ++xCount) {
				for (int zCount = -radius; zCount <= radius; ++zCount) {
					int shiftX = x + xCount;
					int shiftY = y + 1;
					int shiftZ = z + zCount;

					int blockID = world
							.a(shiftX, y, shiftZ);
					int blockIDAbove = world.a(shiftX,
							shiftY, shiftZ);
					int meta = world.h(shiftX, y, shiftZ);
					boolean blockAboveIsSolid = blockIDAbove != 0
							&& amq.p[blockIDAbove].c();
					boolean blockHasTileEntity = blockID != 0
							&& amq.p[blockID].hasTileEntity(meta);

					// don't move air, still water or lava, blocks with a tile
					// entity, or blocks with a solid block above
					if (blockID == 0 || blockID == 9 || blockID == 11
							|| blockAboveIsSolid || blockHasTileEntity) {
						continue;
					}

					shiftedAtLeastOneBlock = true;
					world.e(shiftX, y, shiftZ, 0);
					world.d(shiftX, shiftY, shiftZ, blockID,
							meta);
				}
			}

			if (!shiftedAtLeastOneBlock)
				return false;

			// entities in block above will get boosted too, at a lower rate.
			List entities = world.a(md.class, aoe.a(
					x - radius, y, z - radius, x + radius, y + 2, z + radius));
			for (md e : (List<md>) entities) {
				e.a(e.t, e.u + 0.2D, e.v);
			}
		}
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 40.0f;
	}

	@Override
	protected float SpellManaCostAugmented() {
		// Augmented casts cost 340, against a base of 40.
		return 340.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellEarthShift";
	}

	@Override
	protected String spellDescription() {
		return "Raise the targeted block up into the air";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.EARTH);
	}
}
