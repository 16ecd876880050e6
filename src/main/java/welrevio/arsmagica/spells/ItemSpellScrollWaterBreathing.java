/*
 * Gives the caster an ArsMagicaBuffEffectWaterBreathing whose length grows with the cube of tier,
 * for 230 mana. Only block and air casts do this, and only when world.I is false; entity casts
 * return false. Tier 2 also needs one water essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectWaterBreathing;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollWaterBreathing extends ItemSpellScroll implements ICastAtAir {

    public ItemSpellScrollWaterBreathing(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        // One water essence is needed only at tier 2; other tiers return null.
        if (tier == 2) {
            return new ur[]{new ur(ArsMagicaItemsCommonProxy.waterEssence, 1)};
        } else {
            return null;
        }
    }

    @Override
    public int SpellScrollTexture() {
        return 55;
    }

    @Override
    public String SpellScrollName() {
        return "Water Breathing";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.whiteRune,};
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {
        // When world.I is true, nothing is applied and the cast reports false.
        if (world.I) {
            return false;
        }

        // Tier 0 gives 10 * 20 = 200, tier 1 gives (10 + 10) * 20 = 400 and tier 2 gives (10 + 80)
        // * 20 = 1800.
        int duration = (10 + 10 * (int) Math.pow(tier, 3)) * 20;

        ArsMagicaBuffEffectWaterBreathing buff = new ArsMagicaBuffEffectWaterBreathing(duration, tier);
        caster.d(buff);
        return true;
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingTier) {
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 230f;
    }

    @Override
    public String SoundFileName() {
        return "spellWaterBreathing";
    }

    @Override
    protected String spellDescription() {
        return "Breathe underwater.";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.AIR, ArsMagicaSpellAffinity.WATER);
    }
}
