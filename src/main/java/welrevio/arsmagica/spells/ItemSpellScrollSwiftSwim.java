/*
 * Defines a water-affinity scroll that passes a new ArsMagicaBuffEffectSwiftSwim to a target's d
 * method, with a duration that grows steeply with casting mode. A cast at a block is sent on to
 * ApplyEffectToEntityEx with the caster as target, so both paths end in the same code.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffectSwiftSwim;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollSwiftSwim extends ItemSpellScroll implements IRangedSpell, ISelfCast, ICastAtAir{

    public ItemSpellScrollSwiftSwim(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        // Mode 2 needs one waterEssence, built with the single-argument ur constructor; other
        // modes return null.
        return castingMode == 2 ? new ur[] {
            new ur(ArsMagicaItemsCommonProxy.waterEssence)
        }
        : null;
    }

    @Override
    public int SpellScrollTexture() {
        return 143;
    }

    @Override
    public String SpellScrollName() {
        return "Swift Swim";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[] {
        	ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.yellowRune
        };
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
        // The block coordinates and side are ignored; the caster is both caster and target.
        return ApplyEffectToEntityEx(caster, world, caster, castingMode);
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        // Mode m gives (2+m)^(2+m) times 20: mode 0 gives 4*20=80, mode 1 gives 27*20=540, mode 2
        // gives 256*20=5120. The int cast applies to the pow result before the multiply.
        int duration = (int) Math.pow(2 + castingMode, 2 + castingMode) * 20;
        target.d(new ArsMagicaBuffEffectSwiftSwim(duration, castingMode));
        // Always reports success; there is no failure path.
        return true;
    }

    @Override
    protected float SpellManaCost() {
        return 90;
    }

    @Override
    public String SoundFileName() {
        return "spellSwiftSwim";
    }

	@Override
	protected String spellDescription() {
		return "Just keep swimming!";
	}
	
	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.WATER);
	}
}
