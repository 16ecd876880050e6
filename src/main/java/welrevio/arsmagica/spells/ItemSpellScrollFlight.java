/*
 * Defines an air-affinity, self-cast spell scroll. It adds an ArsMagicaBuffEffectFlight to the
 * caster, with a duration that depends on the casting mode, and refuses while the caster's
 * extended properties report meteor jumping. Casting at another entity always returns false, and
 * mode 2 also needs one airEssence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectFlight;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFlight extends ItemSpellScroll implements ICastAtAir, ISelfCast{

	public ItemSpellScrollFlight(int itemID) {
		super(itemID);		
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		if (castingMode == 2)
			return new ur[] {new ur(ArsMagicaItemsCommonProxy.airEssence, 1)};
		return null;
	}

	@Override
	public int SpellScrollTexture() {		
		return 56;
	}

	@Override
	public String SpellScrollName() {
		return "Flight";
	}

	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blueRune };
	}
	
	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// While meteor jumping is reported, no buff is added and false is returned.
		if (!AMCore.proxy.ExtendedPropertiesFor(caster).isMeteorJumping()){
			int duration = 0;
			switch (castingMode){
			case 0: duration = 10; break;
			case 1: duration = 40; break;
			case 2: duration = 180; break;
			}
			// Durations scale by 20: mode 0 gives 200, mode 1 gives 800 and mode 2 gives 3600. An
			// unknown mode gives 0 but still adds the buff.
			duration *= 20;
			// The casting mode is passed into the buff as well, so the buff can vary by mode
			// beyond its length.
			caster.d(new ArsMagicaBuffEffectFlight(duration, castingMode));
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 180;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 550;
	}
	
	@Override
	public String SoundFileName() {
		return "spellFlight";
	}

	@Override
	protected String spellDescription() {
		return "Up, up, and away!";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.AIR);
	}
}
