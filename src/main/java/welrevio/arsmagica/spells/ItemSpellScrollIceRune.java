/*
 * Implements the Ice Rune scroll, a block-targeted Ice spell costing 40 mana. It places a
 * blueGroundRune in the cell above the targeted position and passes the casting mode as the final
 * value. Entity hits return false, so only block casts do anything.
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

public class ItemSpellScrollIceRune extends ItemSpellScroll implements IBlockTarget {

	public ItemSpellScrollIceRune(int itemID) {
		super(itemID);
	}
	
	@Override
	protected ur[] RequiredReagents(int castingMode) {
		// Mode 2 consumes one ice essence; other modes return null.
		switch (castingMode){
		case 2:
			return new ur[] { new ur(ArsMagicaItemsCommonProxy.iceEssence, 1) };
		default:
			return null;
		}
	}
	
	@Override
	public int SpellScrollTexture() {
		return 118;
	}

	@Override
	public String SpellScrollName() {
		return "Ice Rune";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int facing, int castingMode) {
		int blockBelow = world.a(x, y, z);
		// Rejects a target that reads 0, one of the four listed amq ids, or the rune's own id, so
		// a rune cannot sit on another rune.
		if (blockBelow == 0 || blockBelow == amq.E.cm || blockBelow == amq.D.cm || blockBelow == amq.G.cm || blockBelow == amq.F.cm || blockBelow == ArsMagicaBlocksCommonProxy.blueGroundRune.cm) {
			return false;
		}
		// The block's entry in amq.p must also answer true to c().
		if (!amq.p[blockBelow].c()) {
			return false;
		}
		// The rune goes at y + 1, so that cell must read 0 or the cast fails.
		if (world.a(x, y + 1, z) != 0) {
			return false;
		}
		world.d(x, y + 1, z, ArsMagicaBlocksClientProxy.blueGroundRune.cm, castingMode);
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 40.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellIceRune";
	}

	@Override
	protected String spellDescription() {
		return "Slows enemies down when walked on.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ICE);
	}
}
