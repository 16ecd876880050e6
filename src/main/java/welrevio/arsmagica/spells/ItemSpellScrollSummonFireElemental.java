/*
 * Configures a summon scroll for EntitySummonedFireElemental by overriding ItemSpellScrollSummon.
 * It supplies seven runes, one lifeEssence for casting mode 2, a mana cost of 600, its sound and
 * LIFE affinity, while the summoning itself is left to the base class.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntitySummonedFireElemental;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;
import unnamed.ur;

public class ItemSpellScrollSummonFireElemental extends ItemSpellScrollSummon {

	public ItemSpellScrollSummonFireElemental(int itemID) {
		super(itemID);
	}

	@Override
    protected ur[] RequiredReagents(int castingMode) {
        // Only mode 2 costs a reagent, one lifeEssence; other modes return null.
        if (castingMode == 2) {
            return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
        }
        return null;
    }

	@Override
	public int SpellScrollTexture() {
		return 88;
	}

	@Override
	public String SpellScrollName() {
		return "Summon Fire Elemental";
	}

	@Override
	protected up[] RequiredRunes() {
		// Seven runes: white and black twice each, red, orange and yellow once.
		return new up[] {
			ArsMagicaItemsCommonProxy.whiteRune,
            ArsMagicaItemsCommonProxy.redRune,
            ArsMagicaItemsCommonProxy.blackRune,
            ArsMagicaItemsCommonProxy.orangeRune,
            ArsMagicaItemsCommonProxy.whiteRune,
            ArsMagicaItemsCommonProxy.yellowRune,
            ArsMagicaItemsCommonProxy.blackRune
		};
	}
	@Override
	protected float SpellManaCost() {
		return 600;
	}

	@Override
	protected String spellDescription() {
		return "Summon a living inferno!";
	}

	@Override
	public String SoundFileName() {
		return "summon_fire";
	}

	@Override
	public Class getCreatureClass() {
		// Returns the class object, not an instance.
		return EntitySummonedFireElemental.class;
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}

}
