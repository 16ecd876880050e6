/*
 * Defines a fire-affinity touch scroll that runs targeted blocks through the smelting results from
 * wj.a(). ApplyEffectEx picks one position in mode 0, or a square oriented by the struck side in
 * higher modes. ApplyFurnaceToBlockAtCoords handles each position: amq.aW.cm becomes amq.E.cm, a
 * result whose item is a vq is placed in the world, and any other result goes to the caster while
 * the block is set to 0. World changes happen only when world.I is false.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;
import unnamed.wj;
import unnamed.yc;

public class ItemSpellScrollFurnaceTouch extends ItemSpellScroll{

	public ItemSpellScrollFurnaceTouch(int itemID) {
		super(itemID);		
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {		
		if (castingMode == 2)
			return new ur[] {new ur(ArsMagicaItemsCommonProxy.magmaEssence, 1)};
		return null;
	}

	@Override
	public int SpellScrollTexture() {		
		return 45;
	}

	@Override
	public String SpellScrollName() {
		return "Furnace Touch";
	}

	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blackRune };
	}

	public boolean ItemIsBlock(up smelted){
		return smelted instanceof vq;
	}	

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {		
		// The half-width is 1 plus the mode squared: mode 1 gives 2, for a 5 by 5 square, and mode
		// 2 gives 5, for 11 by 11.
		int radius = 1 + (castingMode*castingMode);
		if (castingMode == 0) {
			ApplyFurnaceToBlockAtCoords(caster, world, x, y, z);
			return true;
		}
		// Side values outside 0 to 5 skip every block yet still return true.
		if (side == 1 || side == 0){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x + i;
					int zCur = z + n;
					int yCur = y;
					ApplyFurnaceToBlockAtCoords(caster, world, xCur, yCur, zCur);
				}
			}
		}else if (side == 2 || side == 3){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x + i;
					int zCur = z;
					int yCur = y + n;
					ApplyFurnaceToBlockAtCoords(caster, world, xCur, yCur, zCur);
				}
			}
		}else if (side == 4 || side == 5){
			for (int i = -radius; i <= radius; ++i) {
				for (int n = -radius; n <= radius; ++n) {
					int xCur = x;
					int zCur = z + i;
					int yCur = y + n;
					ApplyFurnaceToBlockAtCoords(caster, world, xCur, yCur, zCur);
				}
			}
		}		
		return true;
	}

	private void ApplyFurnaceToBlockAtCoords(md entity, yc world, int x, int y, int z) {
		int blockID = world.a(x, y, z);
		// Id 0 is skipped before any recipe lookup.
		if (blockID == 0)
			return;
		// This id is handled before the recipe lookup, so no smelting result for it is ever
		// consulted.
		if (blockID == amq.aW.cm){
			if (!world.I){
				world.e(x, y, z, amq.E.cm);
			}
			return;
		}		
		ur smelted = wj.a().getSmeltingResult(new ur(amq.p[blockID]));
		// Blocks with no smelting result are left as they are.
		if (smelted == null)
			return;
		if (!world.I){
			// Only results whose item is a vq are placed as blocks; every other result is handed
			// to the caster instead.
			if (ItemIsBlock(smelted.b())){
				world.e(x, y, z, smelted.b().cj);
			}else{
				// The item given keeps the result's cj and j() values but always has a count of 1,
				// whatever the result stack holds.
				entity.a(new ur(smelted.b().cj, 1, smelted.j()), 0);
				world.e(x, y, z, 0);
			}
		}
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {		
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 40;
	}

	@Override
	public String SoundFileName() {
		return "spellFurnaceTouch";
	}

	@Override
	protected String spellDescription() {
		return "A furnace in the palm of your hand...";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}

}
