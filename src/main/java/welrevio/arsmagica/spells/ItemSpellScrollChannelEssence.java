/*
 * Channel Essence scroll, which only works while channelled; block and entity casts always fail.
 * Every channelling tick returns the modified mana cost. On ticks 10, 20, 30 and so on, it scans
 * the blocks around the caster and feeds that cost into each TileEntityArsMagicaPowerInteraction
 * it finds, up to ten. On all other ticks it only draws a bolt to a random nearby point when
 * world.I is set.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;
import welrevio.arsmagica.codechicken.WRVector3;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.any;
import unnamed.yc;

public class ItemSpellScrollChannelEssence extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IChanneledSpell, ICasterBlockDisabled {

    public ItemSpellScrollChannelEssence(int itemID) {
        super(itemID);
    }

    @Override
    public String channeledLoopSound() {
        return null;
    }

    @Override
    protected int GetChargeTime() {
        // 20 * 60 gives a charge time of 1200.
        return 20 * 60;
    }

    @Override
    public boolean shouldPlayChannellingSound(md caster, yc world, int ticksInUse) {
        return false;
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 138;
    }

    @Override
    public String SpellScrollName() {
        return "Channel Essence";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune};
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int blockX, int blockY, int blockZ, int side, int castingMode) {
        return false;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 10;
    }

    @Override
    public String SoundFileName() {
        return "spellChannelEssence";
    }

    @Override
    protected String spellDescription() {
        return "Use your mana to charge nearby essence blocks";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.NONE);
    }

    @Override
    public float applyChanneledEffect(md caster, yc world, int ticksInUse) {
        // Example: ticks 0 through 9 and 11 take this branch, while 10 and 20 scan. Tick 0 is
        // singled out because 0 % 10 is also 0.
        if (ticksInUse % 10 != 0 || ticksInUse == 0) {
            if (world.I) {
                WRVector3 particlesEnd = this.getRandomPointNearEntity(caster, 20);
                // The bolt starts 0.6 below caster.u plus caster.e() and ends at a point from
                // getRandomPointNearEntity.
                AMCore.proxy.utils.BoltFromPointToPoint(world, caster.t, caster.u + caster.e() - 0.6, caster.v, particlesEnd.x, particlesEnd.y, particlesEnd.z, 1);
            }
            // Non-scan ticks charge the same mana as scan ticks.
            return (float) this.GetModifiedSpellManaCost(caster);
        }
        int blocksPowered = 0;
        // Offsets run from -10 to 9 on each axis, a 20-wide cube of 8000 positions with one more
        // block on the negative side.
        for (int i = -10; i < 10; ++i) {
            for (int j = -10; j < 10; ++j) {
                for (int k = -10; k < 10; ++k) {
                    // Casting the position to int truncates toward zero, so for negative
                    // coordinates the base block differs by one from a floor.
                    any te = world.q((int) caster.t + i, (int) caster.u + j, (int) caster.v + k);
                    if (te == null || !(te instanceof TileEntityArsMagicaPowerInteraction)) continue;
                    // Only an accepted addPower draws a bolt, and only when world.I is set.
                    if (((TileEntityArsMagicaPowerInteraction) te).addPower((float) this.GetModifiedSpellManaCost(caster)) && world.I) {
                        AMCore.proxy.utils.BoltFromPointToPoint(world, caster.t, caster.u, caster.v, te.xCoord + 0.5f, te.yCoord + 0.5f, te.zCoord + 0.5f, 1);
                    }
                    // The counter rises for every matching tile whether or not addPower accepted,
                    // so ten tiles end the scan early.
                    if (++blocksPowered == 10) {
                        return (float) this.GetModifiedSpellManaCost(caster);
                    }
                }
            }
        }
        // The returned cost is the same whether zero or ten tiles were found.
        return (float) this.GetModifiedSpellManaCost(caster);
    }

    private WRVector3 getRandomPointNearEntity(md caster, int range) {
        // nextInt(range) - range / 2 gives offsets from -10 to 9 for range 20, applied to each
        // axis independently.
        double x = caster.t + (this.rand.nextInt(range) - range / 2);
        double y = caster.u + caster.e() - 0.2f + (this.rand.nextInt(range) - range / 2);
        double z = caster.v + (this.rand.nextInt(range) - range / 2);
        return new WRVector3(x, y, z);
    }
}
