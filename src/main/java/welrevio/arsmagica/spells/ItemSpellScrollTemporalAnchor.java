/*
 * Defines a scroll that passes an ArsMagicaBuffEffectTemporalAnchor to its caster, with a cooldown
 * of 6000 and a mana cost of 1000. Both cast paths end in ApplyEffectToEntityEx, which uses the
 * caster even when another target is passed. It refuses while a temporalAnchor buff is already
 * active and adds the buff only when world.I is false. Its client particle hooks are empty:
 * SpawnClientParticles does nothing and the packet data is null.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectTemporalAnchor;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollTemporalAnchor extends ItemSpellScroll implements ICastAtAir,IRangedSpell, ICasterBlockDisabled,ISpawnClientParticles{

    public ItemSpellScrollTemporalAnchor(int itemID) {
        super(itemID);
    }
    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data) {

    }

    @Override
    protected int getCooldown(){
        return 6000;
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
        return null;
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        // Mode 0 needs no reagent, mode 1 one arcaneEssence, and mode 2 or any other value one
        // pureEssence.
        if (castingMode== 0) return null;
        if (castingMode== 1) return new ur[] { new ur(ArsMagicaItemsCommonProxy.arcaneEssence) };
        return new ur[] { new ur(ArsMagicaItemsCommonProxy.pureEssence) };
    }

    @Override
    public int SpellScrollTexture() {
        return 123;
    }

    @Override
    public String SpellScrollName() {
        return "Chrono Anchor";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[] {
        		ArsMagicaItemsCommonProxy.yellowRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.blackRune,
			ArsMagicaItemsCommonProxy.blackRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.whiteRune,
			ArsMagicaItemsCommonProxy.yellowRune
        };
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
        // The block coordinates and side are ignored; the caster is passed as the target.
        return ApplyEffectToEntityEx(caster, world, caster, castingMode);
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        // an active anchor cannot be recast
        if (AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.temporalAnchor.H)) return false;
        // The active-buff check runs before this test, so a recast fails whatever world.I is; when
        // world.I is true no buff is added, but true is still returned.
        if (!world.I) {
            // Stays zero for any mode outside 0 to 2.
            int duration = 0;
            switch(castingMode){
                case 0: duration  = 10; break;
                case 1: duration = 60; break;
                case 2: duration = 600; break;
            }
            // Times 20: mode 0 gives 200, mode 1 gives 1200, mode 2 gives 12000.
            duration *= 20;
            // The buff goes to caster, not target, so an entity cast still anchors the caster.
            caster.d(new ArsMagicaBuffEffectTemporalAnchor(duration, castingMode));
        }
        return true;
    }

    @Override
    protected float SpellManaCost() {
        return 1000;
    }

    @Override
    public String SoundFileName() {
        return "spellChronoAnchor";
    }

    @Override
    protected String spellDescription() {
        return "If only we could come up with some sort of \"trigger\"...";
    }
    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.NONE);
    }

}
