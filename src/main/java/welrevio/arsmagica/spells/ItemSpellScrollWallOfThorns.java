/*
 * Raises a wall of thorns from a targeted block, using positions from
 * GetHorizontalBlocksInFrontOfCharacter with a distance that grows steeply with tier. For each
 * position, the two cells above it are set to blockThorns' cm wherever world.a reports 0. Entity
 * casts do nothing, and tier 2 also needs plant essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.codechicken.WRVector3;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollWallOfThorns extends ItemSpellScroll implements IBlockTarget {

    public ItemSpellScrollWallOfThorns(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        // Plant essence is needed only at tier 2; every other tier returns null.
        return tier == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.plantEssence)} : null;
    }

    @Override
    public int SpellScrollTexture() {
        return 155;
    }

    @Override
    public String SpellScrollName() {
        return "Wall of Thorns";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.blackRune,
            ArsMagicaItemsCommonProxy.greenRune,
            ArsMagicaItemsCommonProxy.greenRune,
            ArsMagicaItemsCommonProxy.greenRune,
            ArsMagicaItemsCommonProxy.blackRune,};
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {

        // The distance grows as a cube: tier 0 gives 1, tier 1 gives 8 and tier 2 gives 27.
        int distance = (int) Math.pow(tier + 1, 3);

        // place a wall in front
        WRVector3[] blocks = AMCore.proxy.utils.GetHorizontalBlocksInFrontOfCharacter(caster, distance, x, y, z);
        for (WRVector3 location : blocks) {
            // Only cells where world.a returns 0 are filled, and cells returning anything else are
            // left unchanged. Each position gets up to two thorns, at y + 1 and y + 2.
            if (world.a((int) location.x, (int) location.y + 1, (int) location.z) == 0) {
                world.e((int) location.x, (int) location.y + 1, (int) location.z, ArsMagicaBlocksCommonProxy.blockThorns.cm);
            }
            if (world.a((int) location.x, (int) location.y + 2, (int) location.z) == 0) {
                world.e((int) location.x, (int) location.y + 2, (int) location.z, ArsMagicaBlocksCommonProxy.blockThorns.cm);
            }
        }

        // This returns true even if no cell was filled.
        return true;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingTier) {
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 315f;
    }

    @Override
    public String SoundFileName() {
        return "spellThornWall";
    }

    @Override
    protected String spellDescription() {
        return "Every wall has it's thorn...";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
    }
}
