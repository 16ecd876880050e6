/*
 * Defines an arcane scroll that passes an ArsMagicaBuffEffectTelekinesis to its caster. Only the
 * block cast does anything: it ignores the coordinates and uses the mode to choose the duration,
 * while casting at an entity reports failure. Mode 2 also needs one arcaneEssence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectTelekinesis;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollTelekinesis extends ItemSpellScroll implements IRangedSpell, ICastAtAir {

	public ItemSpellScrollTelekinesis(int itemID) {
		super(itemID);
	}
	@Override
    protected ur[] RequiredReagents(int castingMode) {
        // Only mode 2 costs a reagent, one arcaneEssence; other modes return null.
        if (castingMode == 2) {
            return new ur[] { new ur(ArsMagicaItemsCommonProxy.arcaneEssence ) };
        }
        return null;
    }

	@Override
	public int SpellScrollTexture() {
		return 63;
	}

	@Override
	public String SpellScrollName() {
		return "Telekinesis";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] {
			ArsMagicaItemsCommonProxy.purpleRune,
			ArsMagicaItemsCommonProxy.orangeRune,
			ArsMagicaItemsCommonProxy.purpleRune,
			ArsMagicaItemsCommonProxy.orangeRune,
			ArsMagicaItemsCommonProxy.purpleRune
		};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// Starts at zero, so a mode outside 0 to 2 passes a zero duration instead of failing.
		int duration = 0;
		switch(castingMode){
			case 0: duration  = 5; break;
			case 1: duration = 15; break;
			case 2: duration = 70; break;
		}
		// Times 20: mode 0 gives 100, mode 1 gives 300, mode 2 gives 1400.
		duration *= 20;
		// The targeted block plays no part; the buff always goes to the caster.
		caster.d(new ArsMagicaBuffEffectTelekinesis(duration,castingMode));
		return true;
	}


	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		// Entity targets are not handled; this always reports failure.
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 160;
	}

	@Override
	public String SoundFileName() {
		return "spellTelekinesis";
	}

	@Override
	protected String spellDescription() {
		return "Pull in nearby items.";
	}
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}
}
