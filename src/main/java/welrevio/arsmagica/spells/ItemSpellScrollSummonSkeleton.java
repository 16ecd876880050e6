/*
 * Configures a summon scroll for EntitySummonedSkeleton by overriding ItemSpellScrollSummon. It
 * needs seven runes, one lifeEssence in casting mode 2 and 450 mana, and shares its sound name
 * with the lich scroll; its affinity is LIFE.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntitySummonedSkeleton;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;
import unnamed.ur;

public class ItemSpellScrollSummonSkeleton extends ItemSpellScrollSummon {

	public ItemSpellScrollSummonSkeleton(int itemID) {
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
		return 87;
	}

	@Override
	public String SpellScrollName() {
		return "Summon Skeleton";
	}

	@Override
	protected up[] RequiredRunes() {
		// Seven runes alternating white and blank, starting and ending with white: four white,
		// three blank.
		return new up[] {
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.blankRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.blankRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.blankRune,
			ArsMagicaItemsCommonProxy.whiteRune
		};
	}

	@Override
	protected float SpellManaCost() {
		return 450;
	}

	@Override
	protected String spellDescription() {
		return "Summon a skeleton archer to aid you.";
	}

	@Override
	public String SoundFileName() {
		return "summon_scary";
	}

	@Override
	public Class getCreatureClass() {
		// Returns the class object, not an instance.
		return EntitySummonedSkeleton.class;
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIFE);
	}

}
