/*
 * Configures the Insect Swarm summon scroll: five runes, a 500 mana cost, Plant affinity, and
 * EntityInsectSwarm as the class returned by getCreatureClass. It overrides no cast effects, so
 * all casting behaviour is inherited unchanged from ItemSpellScrollSummon.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.entities.EntityInsectSwarm;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.up;

public class ItemSpellScrollInsectSwarm extends ItemSpellScrollSummon {

	public ItemSpellScrollInsectSwarm(int itemID) {
		super(itemID);
	}

	@Override
	public int SpellScrollTexture() {
		return 127;
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.yellowRune };
	}

	@Override
	protected String spellDescription() {
		return "Summon a stinging insect swarm to harass your foes";
	}

	@Override
	public String SpellScrollName() {
		return "Insect Swarm";
	}

	@Override
	protected float SpellManaCost() {
		return 500;
	}

	@Override
	public Class getCreatureClass() {
		return EntityInsectSwarm.class;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}
}
