/*
 * Charm scroll, fired as a heart-textured projectile at speed 1.0. When it hits an entity and
 * world.I is not set, it applies ArsMagicaBuffEffectCharmed with 60 * 20 = 1200 as its first
 * argument and flags EntityWisp targets as charmed. Block casts fail. All three mana-cost variants
 * return 220, so the casting mode does not change the price.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectCharmed;
import welrevio.arsmagica.entities.EntityWisp;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.proxies.CommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollCharm extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ICasterBlockDisabled {

    public ItemSpellScrollCharm(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int castingMode) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 109;
    }

    @Override
    public String SpellScrollName() {
        return "Charm";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune};
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int blockX, int blockY, int blockZ, int side, int castingMode) {
        return false;
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
        if (!world.I) {
            // The buff is added only when world.I is not set; the wisp flag is set in the same
            // branch.
            target.d(new ArsMagicaBuffEffectCharmed(60 * 20, 0));
            if (target instanceof EntityWisp) {
                ((EntityWisp) target).setIsCharmed(true);
            }
        }
        // The hit reports true whether or not world.I is set, though the effect is only applied in
        // one case.
        return true;
    }

    @Override
    protected float SpellManaCost() {
        return 220;
    }

    @Override
    protected float SpellManaCostAugmented() {
        // Matches SpellManaCost, so augmenting costs nothing extra.
        return 220;
    }

    @Override
    protected float SpellManaCostDiminished() {
        // Also 220, so diminishing gives no discount.
        return 220;
    }

    @Override
    public String SoundFileName() {
        return "spellCharm";
    }

    @Override
    protected String spellDescription() {
        return "For the last time, hearts are not gay.";
    }

    @Override
    public float ProjectileSpeed() {
        return 1.0f;
    }

    @Override
    public ProjectileInformation ProjectileTexture() {
        return CommonProxy.spellProjectileHeart;
    }

    @Override
    public void spawnProjectileTrail(yc world, double posX, double posY, double posZ) {
        if (world.I) {
            // Each heart is jittered by up to 0.2 either way on every axis around the projectile
            // position.
            ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_heart", posX + this.rand.nextDouble() * 0.4 - 0.2, posY + this.rand.nextDouble() * 0.4 - 0.2, posZ + this.rand.nextDouble() * 0.4 - 0.2);
            if (effect != null) {
                // Hearts live between 15 and 24 ticks, since nextInt(10) yields 0 to 9.
                effect.setMaxAge(15 + this.rand.nextInt(10));
                effect.setIgnoreMaxAge(false);
                effect.AddParticleController(new ParticleFadeOut(effect, 1, true));
                effect.setParticleScale(0.1f);
            }
        }
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.NONE);
    }
}
