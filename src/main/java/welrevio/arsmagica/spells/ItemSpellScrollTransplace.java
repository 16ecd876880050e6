/*
 * Swaps the t, u, v values of a caster and a targeted entity, then calls a(...) on each one with
 * the other and 180f twice, for a fixed 180 mana. SpawnClientParticles sends two streams of
 * sparkles: reddish ones from the caster to the target, and bluish ones from the target to the
 * caster. spawnProjectileTrail leaves fading, color-shifting sparkles, but only when world.I is
 * true. Block casts do nothing and return false, and the spell needs four runes but no reagents at
 * any tier.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleArcToPoint;
import welrevio.arsmagica.particles.ParticleColorShift;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollTransplace extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ICasterBlockDisabled, IHaveProjectile, ISpawnClientParticlesPreCast {

    public ItemSpellScrollTransplace(int itemID) {
        super(itemID);
    }

    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int blockIndexX, int blockIndexY, int blockIndexZ, byte[] auxiliaryData) {
        // This is a reference check: when the caster is its own target, no particles are drawn,
        // because both streams would start and end at the same entity.
        if (caster == target) {
            return;
        }

        // Each particle starts at a random offset from the caster's t, u, v, of up to 0.5 on t and
        // v and up to 1 on u. It has a max age of 10 to 39 and a red channel of 0.5 to 1.0 with
        // green and blue fixed at 0.2, and it arcs toward the target's t, u, v.
        for (int i = 0; i < 25; i++) {
            ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", caster.t + rand.nextDouble() * 0.5, caster.u + rand.nextDouble(), caster.v + rand.nextDouble() * 0.5);
            if (effect != null) {
                effect.setIgnoreMaxAge(false);
                effect.setMaxAge(10 + rand.nextInt(30));
                effect.setParticleScale(1.5f);
                effect.setRGBColorF(rand.nextFloat() * 0.5f + 0.5f, 0.2f, 0.2f);
                effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.01f));
                effect.AddParticleController(new ParticleArcToPoint(effect, 1, target.t, target.u, target.v, false).generateControlPoints());
            }
        }
        // This mirrors the loop above: the particles start at the target, take a blue channel of
        // 0.5 to 1.0 with red and green at 0.2, and arc back to the caster.
        for (int i = 0; i < 25; i++) {
            ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", target.t + rand.nextDouble() * 0.5, target.u + rand.nextDouble(), target.v + rand.nextDouble() * 0.5);
            if (effect != null) {
                effect.setIgnoreMaxAge(false);
                effect.setMaxAge(10 + rand.nextInt(30));
                effect.setParticleScale(1.5f);
                effect.setRGBColorF(0.2f, 0.2f, rand.nextFloat() * 0.5f + 0.5f);
                effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.01f));
                effect.AddParticleController(new ParticleArcToPoint(effect, 1, caster.t, caster.u, caster.v, false).generateControlPoints());
            }
        }
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int blockIndexX, int blockIndexY, int blockIndexZ) {
        // SpawnClientParticles builds everything from caster and target and never reads
        // auxiliaryData, so no payload is built.
        return null;
    }

    @Override
    public float ProjectileSpeed() {
        return 1.0f;
    }

    @Override
    public ProjectileInformation ProjectileTexture() {
        return CommonProxy.spellProjectilePurple;
    }

    @Override
    public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
        // Trail particles are made only when world.I is true; otherwise the call does nothing.
        if (!world.I) {
            return;
        }
        ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", posX, posY, posZ);
        if (effect != null) {
            effect.setIgnoreMaxAge(false);
            effect.setMaxAge(10 + rand.nextInt(30));
            // Each trail sparkle has a max age of 10 to 39, a color-shift controller at speed 0.02
            // and a fade-out at 0.01.
            effect.AddParticleController(new ParticleColorShift(effect, 1, false).SetColorRange(0.85f, 0.85f, 0.0f, 1.0f, 1.0f, 1.0f).SetShiftSpeed(0.020f));
            effect.AddParticleController(new ParticleFadeOut(effect, 1, false).setFadeSpeed(0.01f));
        }
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 124;
    }

    @Override
    public String SpellScrollName() {
        return "Transplace";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.blueRune,
            ArsMagicaItemsCommonProxy.greenRune,
            ArsMagicaItemsCommonProxy.redRune,
            ArsMagicaItemsCommonProxy.orangeRune
        };
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {
        return false;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingTier) {

        // With either side missing there is nothing to swap, so the cast fails.
        if (caster == null || target == null) {
            return false;
        } else {
            if (!world.I) {
                // All six values are copied before either a(...) call, so moving the caster cannot
                // change where the target is moved to.
                double tPosX = target.t;
                double tPosY = target.u;
                double tPosZ = target.v;
                double cPosX = caster.t;
                double cPosY = caster.u;
                double cPosZ = caster.v;
                caster.a(tPosX, tPosY, tPosZ);
                target.a(cPosX, cPosY, cPosZ);
            }
            // These two calls run whichever way world.I is set, while the swap above runs only
            // when world.I is false.
            caster.a(target, 180f, 180f);
            target.a(caster, 180f, 180f);

            return true;
        }
    }

    @Override
    protected float SpellManaCostDiminished() {
        // The diminished, base and augmented costs all resolve to 180, so the price is the same
        // whichever of the three is asked for.
        return SpellManaCost();
    }

    @Override
    protected float SpellManaCost() {
        return 180f;
    }

    @Override
    protected float SpellManaCostAugmented() {
        return SpellManaCost();
    }

    @Override
    public String SoundFileName() {
        return "spellTransplace";
    }

    @Override
    protected String spellDescription() {
        return "Switch positions with your target.";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.ENDER);
    }
}
