/*
 * Defines a spell scroll that, when cast on a block, builds an EntityDryad, passes it the targeted
 * coordinates with y raised by one, and hands it to world.d. Casting at an entity does nothing,
 * and the scroll cannot be crafted. Only casting mode 2 asks for a reagent. Unlike the other
 * summon scrolls shown, it extends ItemSpellScroll directly and overrides all three mana cost
 * methods itself, giving 50, 220 and 2200.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollSummonDryad extends ItemSpellScroll {

    public ItemSpellScrollSummonDryad(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        // Mode 2 needs one lifeEssence; modes 0, 1 and any other value need no reagent and get
        // null.
        if (castingMode == 2) {
            return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
        }
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 103;
    }

    @Override
    public String SpellScrollName() {
        return "Summon Dryad";
    }

    @Override
    public boolean Craftable() {
        return false;
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[] {
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.greenRune,
            ArsMagicaItemsCommonProxy.greenRune
        };
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {

        // only the server spawns the dryad
        if (world.I) {
            return false;
        }
        EntityDryad dryad = new EntityDryad(world);
        // The targeted y is raised by one before being passed with x and z to dryad.a, so a y of
        // 64 becomes 65.0.
        dryad.a((double)x, (double)(y+1), (double)z);
        world.d(dryad);
        return true;
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        // Entity targets are not handled; this always reports failure.
        return false;
    }

    @Override
    protected float SpellManaCostDiminished() {
        return 50;
    }

    @Override
    protected float SpellManaCost() {
        return 220;
    }

    @Override
    protected float SpellManaCostAugmented() {
        return 2200;
    }

    @Override
    protected String spellDescription() {
        return "Summon a Dryad";
    }

    @Override
    public String SoundFileName() {
        return "summon_angelic";
    }

    @Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}

}
