/*
 * Defines the Fire Burst scroll. When cast on the ground, it rings the caster with blocks of ID
 * amq.au.cm, using rings of radius 0 to 1 + complexity². ApplyEffectEx checks the world flag and
 * the caster's E flag, then calls fireCircle once per radius. fireCircle uses a midpoint circle
 * walk to pick the points of each ring. SetBlockAsFire moves each point up or down its column
 * before writing. Hitting an entity does nothing, and the scroll has a cooldown of 1000.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFireBurst extends ItemSpellScroll implements IRangedSpell, ICastAtAir {
	public ItemSpellScrollFireBurst(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int complexity) {
		if (complexity == 2) {
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.magmaEssence) };
		}
		return null;
	}

	@Override
	protected int getCooldown() {
		return 1000;
	}

	@Override
	public int SpellScrollTexture() {
		return 79;
	}

	@Override
	public String SpellScrollName() {
		return "Fire Burst";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune, };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int complexity) {
		// Nothing happens, and false is returned, when world.I is true.
		if (world.I) {
			return false;
		}
		// Only qx casters are stopped and messaged when E is false; other casters skip this check.
		if (!caster.E && caster instanceof qx) {
			((qx) caster).b("You need to be on the ground to cast this.");
			return false;
		}

		// Complexity 0, 1 and 2 give 2, 3 and 6 rings, with radii 0 up to radius - 1. The (int)
		// casts truncate toward zero, so -0.5 becomes 0.
		int radius = 2 + (int) Math.pow(complexity, 2);
		for (int r = 0; r < radius; ++r) {
			fireCircle(world, (int) caster.t, (int) caster.u, (int) caster.v, r);
		}
		return true;
	}

	void fireCircle(yc world, int x0, int y, int z0, int radius) {

		// Bresenham circle algorithm
		int d = 1 - radius;
		// Trace for radius 2: the four axis points are written first. The first pass, with d = -1,
		// gives x = 1 and y2 = 2. The second pass, with d = 2, lowers y2 to 1 while x becomes 2,
		// and the loop ends. Overlapping points are simply written again. Radius 0 writes the
		// centre four times.
		int dE = 1;
		int dSE = -2 * radius;
		int x = 0;
		int y2 = radius;

		SetBlockAsFire(world, x0, y, z0 + radius);
		SetBlockAsFire(world, x0, y, z0 - radius);
		SetBlockAsFire(world, x0 + radius, y, z0);
		SetBlockAsFire(world, x0 - radius, y, z0);

		while (x < y2) {
			if (d >= 0) {
				y2--;
				dSE += 2;
				d += dSE;
			}
			x++;
			dE += 2;
			d += dE;

			SetBlockAsFire(world, x0 + x, y, z0 + y2);
			SetBlockAsFire(world, x0 - x, y, z0 + y2);
			SetBlockAsFire(world, x0 + x, y, z0 - y2);
			SetBlockAsFire(world, x0 - x, y, z0 - y2);
			SetBlockAsFire(world, x0 + y2, y, z0 + x);
			SetBlockAsFire(world, x0 - y2, y, z0 + x);
			SetBlockAsFire(world, x0 + y2, y, z0 - x);
			SetBlockAsFire(world, x0 - y2, y, z0 - x);

		}

	}

	/**
	 * Settles each point in its column. If this cell and the one below are both 0, it walks down
	 * until either is non-zero, or over open void to y -1, where world.e writes nothing. If this
	 * cell is non-zero, it climbs to the first 0 cell. Then it writes amq.au.cm there.
	 */
	private void SetBlockAsFire(yc world, int x, int y, int z) {
		int blockID = world.a(x, y, z);
		int blockBelowID = world.a(x, y - 1, z);

		if (blockID == 0 && blockBelowID == 0) {
			while (blockID == 0 && blockBelowID == 0 && y >= 0) {
				y--;
				blockID = world.a(x, y, z);
				blockBelowID = world.a(x, y - 1, z);
			}
		} else {
			if (blockID != 0) {
				while (blockID != 0) {
					y++;
					blockID = world.a(x, y, z);
					blockBelowID = world.a(x, y - 1, z);
				}
			}
		}
		world.e(x, y, z, amq.au.cm);
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int complexity) {
		// Entity targets are ignored; the burst only acts through ApplyEffectEx.
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 140;
	}

	@Override
	public String SoundFileName() {
		return "spellFireBurst";
	}

	@Override
	protected String spellDescription() {
		return "Emit a blast for fire in all directions.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}
}
