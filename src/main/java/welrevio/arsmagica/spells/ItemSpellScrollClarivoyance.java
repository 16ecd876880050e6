/*
 * Clarivoyance scroll, which shows a path toward a destination chosen by the caster's stored
 * casting mode. Mode 0 uses the nearest tower, mode 1 the nearest dungeon and mode 2 the caster's
 * mark; any other mode gives a zero vector. ApplyEffectEx plays a failure sound when the result
 * isZero. CreateSpawnClientParticlePacketData repeats the same choice and packs it as three ints,
 * which SpawnClientParticles reads back. That method either circles sparkles around the caster or
 * marks a path toward the destination. Because the selection appears twice, a change to it must be
 * made in both places.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.codechicken.WRVector3;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.navigation.BreadCrumb;
import welrevio.arsmagica.navigation.PathFinder;
import welrevio.arsmagica.navigation.Point3D;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleColorShift;
import welrevio.arsmagica.particles.ParticleOrbitEntity;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.ke;
import unnamed.yc;

public class ItemSpellScrollClarivoyance extends ItemSpellScroll implements ICastAtAir, IRangedSpell, ISelfCast, ISpawnClientParticles {

    public ItemSpellScrollClarivoyance(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 139;
    }

    @Override
    public String SpellScrollName() {
        return "Clarivoyance";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blackRune};
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int blockX, int blockY, int blockZ, int side, int castingMode) {
        if (!world.I) {
            // The casting mode is read from the caster's extended properties, not from the
            // castingMode parameter. Mark coordinates are truncated to int before going into the
            // vector.
            WRVector3 treasure = AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 0 ? AMCore.structureGen.towerGridManager.GetNearestStructure(blockX, blockY, blockZ) : (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 1 ? AMCore.structureGen.dungeonGridManager.GetNearestStructure(blockX, blockY, blockZ) : (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 2 ? new WRVector3((int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkX(), (int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkY(), (int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkZ())
                    : new WRVector3(0.0, 0.0, 0.0)));
            // The failure sound only plays when treasure isZero; the cast still returns true.
            if (treasure.isZero()) {
                world.playSoundAtEntity(caster, "spell_failed", 5.0f, 5.0f);
            }
        }
        // The cast reports true whether world.I is set or not.
        return true;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 40;
    }

    @Override
    protected float SpellManaCostDiminished() {
        return 40;
    }

    @Override
    protected float SpellManaCostAugmented() {
        return 40;
    }

    @Override
    public String SoundFileName() {
        return "spellClarivoyance";
    }

    @Override
    protected String spellDescription() {
        return "Find your way to hidden treasures";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.NONE);
    }

    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int blockX, int blockY, int blockZ, byte[] extraData) {
        ArsMagicaDataReader rdr = new ArsMagicaDataReader(extraData, false);
        // Reads x, y, z in the order CreateSpawnClientParticlePacketData writes them.
        int treasureX = rdr.getInt();
        int treasureY = rdr.getInt();
        int treasureZ = rdr.getInt();
        // The start point is the caster position truncated to int on each axis.
        Point3D start = new Point3D((int) caster.t, (int) caster.u, (int) caster.v);
        Point3D treasure = new Point3D(treasureX, treasureY, treasureZ);
        // An isZero destination gives 15 sparkles orbiting the caster for 60 ticks instead of a
        // path.
        if (treasure.isZero()) {
            for (int i = 0; i < 15; ++i) {
                ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_2", caster.t + 0.5, caster.u + caster.e(), caster.v + 0.5);
                if (effect != null) {
                    effect.AddParticleController(new ParticleColorShift(effect, 1, false).SetShiftSpeed(0.01f));
                    effect.AddParticleController(new ParticleOrbitEntity(effect, caster, 0.02f, 1, false));
                    effect.setIgnoreMaxAge(false);
                    effect.setParticleScale(1.0f);
                    effect.setMaxAge(60);
                }
            }
            return;
        }
        int deltaX = treasureX - start.x;
        int deltaZ = treasureZ - start.z;
        int deltaY = treasureY - start.y;
        // Example: deltaX 30, deltaZ 40 and deltaY 0 give horizontalDistance 50, radiansYaw
        // atan2(40, 30) ≈ 0.927 and radiansPitch 0.
        int horizontalDistance = (int) Math.sqrt((double) deltaX * deltaX + (double) deltaZ * deltaZ);
        float radiansYaw = (float) Math.atan2(deltaZ, deltaX);
        float radiansPitch = (float) Math.atan2(deltaY, horizontalDistance);
        // factor scales the ke.cos and ke.sin offsets from the caster position that set the path's
        // end point.
        int factor = 10;
        int posX = (int) (caster.t + ke.cos(radiansYaw) * factor);
        int posZ = (int) (caster.v + ke.sin(radiansYaw) * factor);
        int posY = (int) (caster.u + ke.sin(radiansPitch) * factor);
        Point3D end = new Point3D(posX, posY, posZ);
        try {
            // Each crumb has unshift called before its position is used, and the walk follows next
            // until null.
            BreadCrumb path = PathFinder.FindPath(world, start, end);
            while (path != null) {
                path.unshift();
                ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_2", path.position.x + 0.5f, path.position.y + 0.5f, path.position.z + 0.5f);
                if (effect != null) {
                    effect.AddParticleController(new ParticleColorShift(effect, 1, false).SetShiftSpeed(0.01f));
                    effect.setIgnoreMaxAge(false);
                    effect.setParticleScale(1.0f);
                    // Path sparkles last 500 ticks, far longer than the 60-tick failure sparkles.
                    effect.setMaxAge(500);
                }
                path = path.next;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int blockX, int blockY, int blockZ) {
        // This must pick the destination the same way ApplyEffectEx does, or the particles and the
        // sound check would disagree.
        WRVector3 treasure = AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 0 ? AMCore.structureGen.towerGridManager.GetNearestStructure(blockX, blockY, blockZ) : (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 1 ? AMCore.structureGen.dungeonGridManager.GetNearestStructure(blockX, blockY, blockZ) : (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode() == 2 ? new WRVector3((int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkX(), (int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkY(), (int) AMCore.proxy.ExtendedPropertiesFor(caster).getMarkZ())
                : new WRVector3(0.0, 0.0, 0.0)));
        // Coordinates are truncated to int and written x, y, z, matching the reads in
        // SpawnClientParticles.
        return new ArsMagicaDataWriter().add((int) treasure.x).add((int) treasure.y).add((int) treasure.z).generate();
    }
}
