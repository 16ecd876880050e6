/*
 * Configures a summon scroll for EntitySummonedShadow with nine runes and NONE affinity. It does
 * not override RequiredReagents, SpellManaCost or SoundFileName, so the reagents, cost and sound
 * come from ItemSpellScrollSummon.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntitySummonedShadow;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;

public class ItemSpellScrollSummonShadow extends ItemSpellScrollSummon {

	public ItemSpellScrollSummonShadow(int itemID) {
		super(itemID);
	}

	@Override
	public int SpellScrollTexture() {
		return 141;
	}

	@Override
	protected up[] RequiredRunes() {
		// Nine runes: four black, four blank and one white at the end.
		return new up[] {
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blankRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.whiteRune
		};
	}

	@Override
	public Class getCreatureClass() {
		// Returns the class object, not an instance.
		return EntitySummonedShadow.class;
	}

	@Override
	public String SpellScrollName() {
		return "Summon Shadow";
	}

	@Override
	protected String spellDescription() {
		return "Summon your own shadow to guard you!";
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}

}
