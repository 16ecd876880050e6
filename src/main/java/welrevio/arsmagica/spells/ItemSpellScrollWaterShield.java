/*
 * Keeps a water shield buff on the caster while channeled, paid for by water found nearby. On
 * every fifth channel tick it fetches or creates the shield, scans a 7 by 7 by 7 cube around the
 * caster for water cells, extends the shield once per cell and returns a cost scaled by the cell
 * count. The same scan decides whether the channel sound plays and whether shouldCast allows a
 * cast, and shouldCast also refuses while the shield is already active. Direct block and entity
 * casts return false, and no reagents are needed.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffect;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectWaterShield;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleApproachEntity;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.amq;
import unnamed.aoj;
import unnamed.lm;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollWaterShield extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IChanneledSpell, ICasterBlockDisabled, ISelfCast, ISpecialAILogic {

    public ItemSpellScrollWaterShield(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 95;
    }

    @Override
    public String SpellScrollName() {
        return "Water Shield";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.purpleRune,
            ArsMagicaItemsCommonProxy.yellowRune,
            ArsMagicaItemsCommonProxy.yellowRune,
            ArsMagicaItemsCommonProxy.blueRune,};
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {
        return false;
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingTier) {
        return false;
    }

    @Override
    protected float SpellManaCost() {
        return 2;
    }

    @Override
    public String SoundFileName() {
        return "spellWaterShield";
    }

    @Override
    protected String spellDescription() {
        return "Summon water from nearby water sources to guard you";
    }

    @Override
    public float applyChanneledEffect(md caster, yc world, int ticksChanneled) {
        // Work happens only when ticksChanneled is a multiple of 5 (0, 5, 10 and so on); every
        // other call returns a cost of 0.
        if (ticksChanneled % 5 != 0) {
            return 0.0f;
        }

        lm shield;
        // An active shield is reused so that extensions pile onto one buff. A new one starts with
        // arguments 10 and 1 and is attached with d(...) only when world.I is false; otherwise the
        // new object is used only locally.
        if (AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.waterShield.H)) {
            shield = AMCore.proxy.utils.GetActiveArsMagicaBuff(caster, ArsMagicaBuffs.waterShield.H);
        } else {
            shield = new ArsMagicaBuffEffectWaterShield(10, 1);
            if (!world.I) {
                caster.d(shield);
            }
        }

        // The found positions are the map keys, so HashMap key equality decides what counts as one
        // source.
        HashMap water = GetNearbyWater(world, caster);

        Iterator iter = water.keySet().iterator();

        int sourcesUsed = 0;

        // Each water position found extends the shield once and costs 2, on either side, so more
        // nearby sources keep it up longer.
        while (iter.hasNext()) {
            aoj location = (aoj) iter.next();

            // Particles appear only when world.I is true. Each starts at the cell's position plus
            // 0.5 on every axis and gets an approach controller aimed at the caster. If
            // addParticleToBuff returns true, it also gets an orbit controller at a random speed
            // from 0.02 up to 0.04.
            if (world.I) {
                ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "water",
                        location.c + 0.5d, location.d + 0.5d, location.e + 0.5d);
                if (effect != null) {
                    effect.setIgnoreMaxAge(true);
                    effect.AddParticleController(new ParticleApproachEntity(effect, caster, 0.2f, 0.8f, 1, true));
                    if (ArsMagicaBuffs.addParticleToBuff(effect, caster, 2, false, ArsMagicaBuffs.waterShield.H)) {
                        effect.AddParticleController(new ParticleOrbitEntity(effect, caster, new Random().nextDouble() * 0.02 + 0.02, 2, false));
                    }
                }
            }

            sourcesUsed++;
            ArsMagicaBuffEffect.ExtendDuration(shield);
        }

        // For example, three water cells give 2 * 3 = 6, and no cells give 0 with the shield left
        // unextended.
        return this.SpellManaCost() * sourcesUsed;
    }

    private HashMap GetNearbyWater(yc world, md entity) {
        // A radius of 3 on every axis gives 7 positions per axis, or 343 cells per scan, and the
        // scan reruns on every paying tick, every sound check and every shouldCast.
        int xzRadius = 3;
        int yRadius = 3;
        HashMap nearbyWater = new HashMap();
        for (int i = -xzRadius; i <= xzRadius; i++) {
            for (int j = -yRadius; j <= yRadius; j++) {
                for (int k = -xzRadius; k <= xzRadius; k++) {
                    aoj vec3d = aoj.a((int) entity.t + i, (int) entity.u + j, (int) entity.v + k);
                    if (this.BlockIDIsValid(world, (int) entity.t + i, (int) entity.u + j, (int) entity.v + k)) {
                        // Each position is stored as both key and value; callers read only the key
                        // set or the size.
                        nearbyWater.put(vec3d, vec3d);
                    }
                }
            }

        }

        return nearbyWater;
    }

    private boolean BlockIDIsValid(yc world, int x, int y, int z) {
        int blockID = world.a(x, y, z);
        // A cell counts when its world.a value equals the cm of amq.D, amq.E or amq.bJ.
        if (blockID == amq.D.cm || blockID == amq.E.cm || blockID == amq.bJ.cm) {
            return true;
        }
        // Failing that, a cell whose value is 0 counts only when world.N() is true and world.D
        // returns true for it; every other case is rejected.
        if (world.N()) {
            if (blockID == 0)
            {
                return world.D(x, y, z);
            }
        }
        return false;
    }

    @Override
    public String channeledLoopSound() {
        return "spellWaterShieldChanneled";
    }

    @Override
    public boolean shouldPlayChannellingSound(md caster, yc world, int ticksChanneled) {
        // This rescans on every call and reports true whenever at least one water cell is in
        // range.
        return GetNearbyWater(world, caster).size() > 0;
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.WATER);
    }

    @Override
    public boolean shouldCast(yc world, md caster, md target) {
        // An active shield, or no water in range, makes shouldCast return false; it returns true
        // only when both checks pass.
        if (AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.waterShield.H)) {
            return false;
        }

        if (GetNearbyWater(world, caster).size() == 0) {
            return false;
        }

        return true;
    }

    @Override
    public void PreCastActions(yc world, md caster, md target) {
    }

    @Override
    public void PostCastActions(yc world, md caster, md target) {
    }
}
