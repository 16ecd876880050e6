/*
 * Configures a summon scroll for a stone golem by overriding ItemSpellScrollSummon: it names
 * EntitySummonedEarthGolem as the creature class and supplies the runes, a lifeEssence reagent for
 * mode 2, a mana cost of 500, its sound and LIFE affinity.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntitySummonedEarthGolem;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;
import unnamed.ur;

public class ItemSpellScrollSummonEarthGolem extends ItemSpellScrollSummon {

	public ItemSpellScrollSummonEarthGolem(int itemID) {
		super(itemID);
	}

	@Override
    protected ur[] RequiredReagents(int castingMode) {
        // Only mode 2 costs a reagent, one lifeEssence; every other mode returns null.
        if (castingMode == 2) {
            return new ur[] { new ur(ArsMagicaItemsCommonProxy.lifeEssence, 1) };
        }
        return null;
    }

	@Override
	public int SpellScrollTexture() {
		return 86;
	}

	@Override
	public String SpellScrollName() {
		return "Summon Stone Golem";
	}

	@Override
	protected up[] RequiredRunes() {
		// Six runes in pairs: two green, two blue, two orange.
		return new up[] {
				ArsMagicaItemsCommonProxy.greenRune,
    			ArsMagicaItemsCommonProxy.greenRune,
    			ArsMagicaItemsCommonProxy.blueRune,
    			ArsMagicaItemsCommonProxy.blueRune,
    			ArsMagicaItemsCommonProxy.orangeRune,
    			ArsMagicaItemsCommonProxy.orangeRune
		};
	}

	@Override
	protected float SpellManaCost() {
		return 500;
	}

	@Override
	protected String spellDescription() {
		return "Animate stone to guard you.";
	}

	@Override
	public String SoundFileName() {
		return "summon_light";
	}

	@Override
	public Class getCreatureClass() {
		// Returns the class object itself, not an instance of it.
		return EntitySummonedEarthGolem.class;
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}

}
