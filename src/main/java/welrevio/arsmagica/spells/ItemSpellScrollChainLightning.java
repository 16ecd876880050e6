/*
 * Chain Lightning scroll. A block cast does nothing unless world.I is set. In that case it looks
 * for the md the caster points at within range, sends server packet 15 with the caster's k, look
 * vector and range, and reports success. The chain itself runs in SpawnClientParticles. Starting
 * from the first target, it hops to the closest md within 8 blocks that has not been hit yet. It
 * draws bolts when world.I is set and otherwise calls performAttack with zero damage.
 */
package welrevio.arsmagica.spells;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;

import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.aoj;
import unnamed.yc;

public class ItemSpellScrollChainLightning extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ICasterBlockDisabled, ISpawnClientParticles {

    /**
     * The same 25-block reach is used for the client-side target lookup and is written into the
     * packet; the server holds the packet's range to it.
     */
    public static final float range = 25.0f;

    public ItemSpellScrollChainLightning(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        // Only casting mode 2 asks for a reagent, one lightning essence; every other mode needs
        // none.
        return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.lightningEssence, 1)} : null;
    }

    @Override
    public int SpellScrollTexture() {
        return 107;
    }

    @Override
    public String SpellScrollName() {
        return "Chain Lightning";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune};
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int blockX, int blockY, int blockZ, int side, int castingMode) {
        // Both the entity lookup and the packet happen only in this branch; otherwise the cast
        // returns false.
        if (world.I) {
            lq target = AMCore.proxy.utils.getPointedEntity(world, caster, range);
            // A pointed entity that is not an md, or no entity, makes the cast fail with false.
            if (target != null && target instanceof md) {
                aoj lookVec = caster.getLook(1.0F);
                // Payload order is caster.k, the look vector's c, d and e narrowed to float, then
                // range; the reader of packet 15 must take fields in this order.
                AMCore.proxy.packetSender.sendPacketToServer(AMCore.proxy.packetSender.createArsMagicaServerPacket((byte) 15, new ArsMagicaDataWriter().add(caster.k).add((float) lookVec.c).add((float) lookVec.d).add((float) lookVec.e).add(range).generate()));
                return true;
            }
            return false;
        }
        return false;
    }

    public void performAttack(md caster, md target, int damage) {
        attackTargetSpecial(target, lh.b(caster, caster), damage);
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        // Direct entity casts always return false; the chain is driven from SpawnClientParticles
        // instead.
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 160;
    }

    @Override
    public String SoundFileName() {
        return "spellChainLightning";
    }

    @Override
    protected String spellDescription() {
        return "I prescribe the \"shock therapy\" treatment...";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.LIGHTNING);
    }

    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int blockX, int blockY, int blockZ, byte[] extraData) {
        // Without a first target there is nothing to chain from, so no bolts or attacks happen.
        if (target == null) return;
        List excludeEntities = new ArrayList();
        excludeEntities.add(caster);
        // Hop count comes from the caster's stored casting mode, not a parameter: mode 0 gives 1
        // hop, mode 1 gives 3, mode 2 gives 5.
        int arcs = 1 + 2 * AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode();
        AMCore.proxy.utils.BoltFromEntityToEntity(world, caster, caster, target, 0);
        lq lastTarget = target;
        // The caster and first target are excluded before searching, so the first hop can never
        // land back on either.
        excludeEntities.add(lastTarget);
        for (int i = 0; i < arcs; ++i) {
            // Each search is centred on the last entity hit, so the chain walks from neighbour to
            // neighbour.
            lq arcTarget = AMCore.proxy.utils.GetClosestEntityToEntity(world, lastTarget, 8.0, true, excludeEntities, md.class);
            // The chain stops early when no eligible entity is within 8 blocks, even if hops
            // remain.
            if (arcTarget == null) break;
            // A non-md result is neither excluded nor becomes lastTarget, but it still uses up one
            // pass of the loop.
            if (arcTarget instanceof md) {
                excludeEntities.add(arcTarget);
                if (world.I) {
                    AMCore.proxy.utils.BoltFromEntityToEntity(world, caster, lastTarget, arcTarget, 0);
                } else {
                    // Hopped targets are attacked with 0 damage; the first target gets no attack
                    // here.
                    this.performAttack(caster, (md) arcTarget, 0);
                }
                lastTarget = arcTarget;
            }
        }
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int blockX, int blockY, int blockZ) {
        // Returning null means no extra bytes go with this spell's particle packet.
        return null;
    }
}
