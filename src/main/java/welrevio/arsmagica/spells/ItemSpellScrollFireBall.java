/*
 * Defines the Fireball scroll: its runes, a reagent needed only at complexity 2, mana costs,
 * sound, projectile look and speed, fire affinity, and SpellList.firebolt as its base tier. On
 * impact, ApplyEffectEx may carve a double-cone hole by calling blastCircle for stacked rings,
 * with blastCircle calling DestroyBlock on each cell. It then plays an explosion sound and hits
 * nearby entities through AttackEntitiesInRadius. Entity hits go through the same point effect at
 * the target's position. spawnProjectileTrail and SpawnClientParticles only produce particle
 * effects.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleColorShift;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.amq;
import unnamed.aoe;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFireBall extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ISpawnClientParticles, ITieredSpell {
    /**
     * Block IDs that DestroyBlock leaves alone; because 0 is listed, cells whose ID is 0 are never
     * written or passed on to amq.p.
     */
    private static int blocksNotToDestroy[] = { 0, amq.C.cm, amq.F.cm, amq.G.cm, amq.D.cm, amq.E.cm, amq.as.cm };

    public ItemSpellScrollFireBall(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int complexity) {
        // Only complexity 2 asks for one fire essence; every other complexity returns null.
        if (complexity == 2) {
            return new ur[] { new ur(ArsMagicaItemsCommonProxy.fireEssence, 1) };
        }
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 92;
    }

    @Override
    public String SpellScrollName() {
        return "Fireball";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[] { ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.whiteRune,
                        ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.blackRune, };
    }

    @Override
    public void spawnProjectileTrail(yc world, double x, double y, double z) {
        // Trail particles are made only when world.I is true: ten puffs per call, each jittered by
        // up to ±0.5 on every axis.
        if (world.I) {
            for (int i = 0; i < 10; ++i)
            {
                ArsMagicaParticle e = AMCore.proxy.spawnParticleEffect(world, "hr_smoke_2", x + this.rand.nextDouble() - 0.5, y + this.rand.nextDouble() - 0.5, z + this.rand.nextDouble() - 0.5);

                // spawnParticleEffect can return null, so configuration is skipped for that puff.
                if (e != null)
                {
                    // Gives a lifetime of 45 to 49, since nextInt(5) yields 0 to 4.
                    e.setMaxAge(45 + this.rand.nextInt(5));
                    e.setParticleScale(0.3F);
                    e.setIgnoreMaxAge(false);
                    e.setRGBColorF(0.863F, 0.470F, 0.137F);
                    e.AddParticleController(new ParticleFadeOut(e, 1, false).setFadeSpeed(0.05f));
                    // Shifts the orange smoke toward grey at speed 0.25 and stops once that grey
                    // is reached.
                    e.AddParticleController(new ParticleColorShift(e, 1, false).SetShiftSpeed(0.25f).SetColorTarget(0.6f, 0.6f, 0.6f).SetEndOnReachingTargetColor());
                }
            }
        }
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int complexity) {
        // Complexity 0, 1 and 2 give radius 1, 2 and 3.
        int radius = complexity + 1;
        int ctr = 0;
        // Terrain is carved only when world.I is false, and the config check used depends on
        // whether the caster is a qx.
        if (!world.I && ((caster instanceof qx && AMCore.config.PlayerSpellsDamageTerrain()) || (!(caster instanceof qx) && AMCore.config.NPCSpellsDamageTerrain()))) {
            // With radius 3, the layers y-3, y-2 and y-1 get rings up to 0, 1 and 2, and ctr ends
            // at 3. Then y, y+1 and y+2 get rings up to 3, 2 and 1. Filling every ring from ctr
            // down to 0 makes each layer solid, so the hole is widest at y.
            for (int i = -radius; i < 0; i++) {
                for (int r = ctr; r >= 0; r--) {
                    blastCircle(world, x, y + i, z, r);
                }
                ctr++;
            }
            for (int i = 0; i < radius; i++) {
                for (int r = ctr; r >= 0; r--) {
                    blastCircle(world, x, y + i, z, r);
                }
                ctr--;
            }
        }
        if (!world.I) {
            // Volume is 4.0. The pitch is (1 ± up to 0.2) × 0.7, so it falls between about 0.56
            // and 0.84.
            world.a(x, y, z, "random.explode", 4.0F, (1.0F + (world.t.nextFloat() - world.t.nextFloat()) * 0.2F) * 0.7F);
            // Entities are damaged even when the terrain config blocks carving.
            AttackEntitiesInRadius(radius, x, y, z, complexity, caster, world);
        }
        return true;
    }

    /**
     * Visits the cells where |dx| + |dz| equals radius, a diamond outline. For radius 2 these are
     * (0,2), (±1,1), (±2,0), (±1,-1) and (0,-2). Radius 0 touches only the centre, and cells with
     * dx = 0 are visited twice.
     */
    void blastCircle(yc world, int x0, int y, int z0, int radius) {

        // sweep outward along x while stepping z down from the radius, then back in
        int x = 0;
        int r0 = radius;
        while (x < radius) {
            DestroyBlock(world, x0 + x, y, z0 + r0);
            DestroyBlock(world, x0 - x, y, z0 + r0);

            x++;
            r0--;
        }

        while (x >= 0) {
            DestroyBlock(world, x0 + x, y, z0 + r0);
            DestroyBlock(world, x0 - x, y, z0 + r0);

            x--;
            r0--;
        }

    }

    void DestroyBlock(yc world, int x, int y, int z) {
        int blockID = world.a(x, y, z);
        for (int id : blocksNotToDestroy) {
            if (blockID == id) {
                return;
            }
        }
        // The ID is read before world.e writes 0, so the two calls below use the old block's entry
        // in amq.p, not entry 0.
        world.e(x, y, z, 0);
        amq.p[blockID].a(world, x, y, z, 0, world.h(x, y, z));
        amq.p[blockID].a(world, x, y, z, world.h(x, y, z), 0.5f, 0);
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int complexity) {
        // A direct entity hit reuses the point effect at the target's t, u, v coordinates, so it
        // carves and damages the same way.
        return ApplyEffect(caster, world, target.t, target.u, target.v, 0.0F, complexity);
    }

    private void AttackEntitiesInRadius(double range, double x, double y, double z, int complexity, md caster, yc worldObj) {
        // The box extends by range on every axis, so it covers a cube 2×range wide, not a sphere.
        aoe axisalignedbb = aoe.a(x - range, y - range, z - range, x + range, y + range, z + range);
        Object[] entities = worldObj.b(caster, axisalignedbb).toArray();

        for (Object candidate : entities) {
            if (candidate == null)
                continue;

            lq candidateEntity = (lq) candidate;
            // Only non-null md entities whose L flag is false are affected.
            if (candidateEntity instanceof md && !candidateEntity.L) {
                md entity = (md) candidateEntity;
                entity.c(complexity * 3);
                // Damage is 4 + complexity³, giving 4, 5 and 12 for complexity 0, 1 and 2; the c
                // call gets 0, 3 or 6.
                attackTargetSpecial(entity, lh.a(caster), (int) (4 + Math.pow(complexity, 3)));
            }
        }
    }

    @Override
    protected float SpellManaCostDiminished() {
        return 40;
    }

    @Override
    protected float SpellManaCost() {
        return 120;
    }

    @Override
    public String SoundFileName() {
        return "spellFireball";
    }

    @Override
    protected String spellDescription() {
        return "Fuego!";
    }

    @Override
    public float ProjectileSpeed() {
        return 1.0f;
    }

    @Override
    public ProjectileInformation ProjectileTexture() {
        return CommonProxy.spellProjectileFire;
    }

    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] particleData) {
        // A single large explosion particle is spawned at the block coordinates; caster, target
        // and particleData are not read.
        ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_explosion_1", x, y, z);
        if (effect != null) {
            effect.setIgnoreMaxAge(false);
            effect.setMaxAge(50);
            effect.setPlayOnce(false);
            effect.setParticleScale(4.0f);
            effect.AddParticleController(new ParticleFloatUpward(effect, 0.0f, 0.0f, 1, false));
        }
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
        return null;
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
    }

    @Override
    public ItemSpellScroll getBaseTierSpell() {
        return SpellList.firebolt;
    }
}
