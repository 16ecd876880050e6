/*
 * Configures a summon scroll for EntitySummonedLich by overriding ItemSpellScrollSummon. It asks
 * for eight runes, one lifeEssence in casting mode 2, and has a mana cost of 2200, the highest
 * among the summon scrolls shown; sound and LIFE affinity complete the settings.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntitySummonedLich;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;
import unnamed.ur;

public class ItemSpellScrollSummonLich extends ItemSpellScrollSummon {

	public ItemSpellScrollSummonLich(int itemID) {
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
		return 89;
	}

	@Override
	public String SpellScrollName() {
		return "Summon Lich";
	}

	@Override
	protected up[] RequiredRunes() {
		// Eight runes: four purple, two black and two white.
		return new up[] {
			ArsMagicaItemsCommonProxy.purpleRune,
			ArsMagicaItemsCommonProxy.blackRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.purpleRune,
			ArsMagicaItemsCommonProxy.purpleRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.blackRune,
			ArsMagicaItemsCommonProxy.purpleRune
		};
	}

	@Override
	protected float SpellManaCost() {
		return 2200;
	}

	@Override
	protected String spellDescription() {
		return "Summon an ancient and powerful Lich.";
	}

	@Override
	public String SoundFileName() {
		return "summon_scary";
	}

	@Override
	public Class getCreatureClass() {
		// Returns the class object, not an instance.
		return EntitySummonedLich.class;
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}

}
