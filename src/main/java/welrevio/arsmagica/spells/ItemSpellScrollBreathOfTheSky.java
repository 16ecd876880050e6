/*
 * The higher tier of the gust spell: a projectile scroll that, on impact, lifts every entity in a
 * box around the hit point except the caster. Both the box size and the lift grow with casting
 * mode. qx entities receive their lift through a velocity packet, while other entities get a
 * direct g(0, velUp, 0). Entity hits reuse the block path at the target's floored position. The
 * impact shows on the client as an orbiting wind particle that leaves a rising trail.
 */
package welrevio.arsmagica.spells;

import java.util.ArrayList;
import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.particles.ParticleLeaveParticleTrail;
import welrevio.arsmagica.particles.ParticleOrbitPoint;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.aoe;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollBreathOfTheSky extends ItemSpellScroll implements IRangedSpell, IHaveProjectile,
        ICastAtAir, ITieredSpell, ISpawnClientParticles {

    public ItemSpellScrollBreathOfTheSky(int itemID) {
        super(itemID);
    }

    @Override
    public float ProjectileSpeed() {
        return 1f;
    }

    @Override
    protected int getCooldown() {
        return 100;
    }

    @Override
    public ProjectileInformation ProjectileTexture() {
        return CommonProxy.spellProjectileWhite;
    }

    @Override
    public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 153;
    }

    @Override
    public String SpellScrollName() {
        return "Breath of the Open Sky";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune,
                ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune,
                ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune,
                ArsMagicaItemsCommonProxy.blueRune };
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
        //launch entities upwards

        double radius = Math.pow(castingMode + 1.5, 2);

        // radius is (mode + 1.5) squared: 2.25 at mode 0, 6.25 at mode 1 and 12.25 at mode 2. The
        // query box reaches radius along every axis from the block, so it is a cube rather than a
        // sphere.
        ArrayList nearbyEntities = (ArrayList) world.a(lq.class,
                aoe.a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));

        double velUp = 0;
        // The upward push is 0.9, 1.45 and 2.2 per mode. An unknown mode leaves 0, so entities are
        // still visited but not moved.
        switch (castingMode) {
        case 0:
            velUp = 0.9;
            break;
        case 1:
            velUp = 1.45;
            break;
        case 2:
            velUp = 2.2;
            break;
        default:
            break;
        }
        for (lq ent : (ArrayList<lq>) nearbyEntities) {
            // The caster is skipped, so a close cast does not lift the caster too.
            if (ent == caster) {
                continue;
            }
            if (ent instanceof qx) {
                // The qx entity is cast to md so it can be passed to the packet sender.
                AMCore.proxy.packetSender.SendVelocityAddPacket(world, (md) ent, 0, velUp, 0);
            }
            else {
                ent.g(0, velUp, 0);
            }
        }

        // The cast reports success even when the box held no entities.
        return true;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        // Entity coordinates are floored to ints, so the area is centred on the target's block.
        return ApplyEffectEx(caster, world, (int) Math.floor(target.t), (int) Math.floor(target.u), (int) Math.floor(target.v), 0, castingMode);
    }

    @Override
    protected float SpellManaCost() {
        // Only the normal-tier cost is overridden in this class.
        return 471.8f;
    }

    @Override
    public String SoundFileName() {
        return "spellGust";
    }

    @Override
    protected String spellDescription() {
        return "Lift your eyes to the sky and smile...";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.AIR);
    }

    @Override
    public ItemSpellScroll getBaseTierSpell() {
        return SpellList.gust;
    }

    @Override
    public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z,
            byte[] allData) {
        //orbit a wind particle around the impact point, leaving a rising trail
        ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_wind", x, y, z);
        if (effect != null) {
            // The particle lives for 60, is drawn at scale 2, and circles the integer impact point
            // at distance 3.5 with orbit speed 0.1.
            effect.setMaxAge(60);
            effect.setIgnoreMaxAge(false);
            effect.setParticleScale(2f);
            effect.AddParticleController(new ParticleOrbitPoint(effect, x, y, z, 1, false).SetTargetDistance(3.5)
                    .SetOrbitSpeed(0.1));
            // The trail emits more hr_wind particles, each with a ParticleFloatUpward controller,
            // so the orbit leaves a rising wake.
            effect.AddParticleController(new ParticleLeaveParticleTrail(effect, "hr_wind", false, 10, 1, false)
                    .addControllerToParticleList(new ParticleFloatUpward(effect, 0.1f, 0.01f, 1, false)));
        }
    }

    @Override
    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int impactX,
            int impactY, int impactZ) {
        // No packet data is built; SpawnClientParticles uses only the world and the impact
        // coordinates.
        return null;
    }
}
