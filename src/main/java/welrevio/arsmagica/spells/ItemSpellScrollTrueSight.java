/*
 * Gives a target an ArsMagicaBuffEffectTrueSight whose length grows with tier; a cast at a block
 * or into the air gives it to the caster instead. When world.I is true and the buff is not yet
 * active on the target, 50 sparkles are set to orbit the target for as long as the buff lasts.
 * When world.I is false, the buff itself is applied. The spell costs 60 mana and needs arcane
 * essence only at tier 2.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectTrueSight;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleLiveForBuffDuration;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollTrueSight extends ItemSpellScroll implements IRangedSpell, ICastAtAir {

    public ItemSpellScrollTrueSight(int itemID) {
        super(itemID);
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        // Only tier 2 needs one arcane essence; every other tier returns null.
        if (tier == 2) {
            return new ur[]{new ur(ArsMagicaItemsCommonProxy.arcaneEssence, 1)};
        } else {
            return null;
        }
    }

    @Override
    public int SpellScrollTexture() {
        return 60;
    }

    @Override
    public String SpellScrollName() {
        return "True Sight";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.purpleRune,
            ArsMagicaItemsCommonProxy.whiteRune,
            ArsMagicaItemsCommonProxy.blankRune,
            ArsMagicaItemsCommonProxy.whiteRune,
            ArsMagicaItemsCommonProxy.purpleRune,};
    }

    @Override
    public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {
        // The caster stands in as the target, so block and air casts buff the caster.
        return ApplyEffectToEntityEx(caster, world, caster, tier);
    }

    @Override
    public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int tier) {
        if (world.I) {
            // Skipping the particles while the buff is already active keeps a recast from adding
            // another 50 particles to the same target.
            if (!AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.trueSight.H)) {
                for (int i = 0; i < 50; i++) {
                    ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", target.t, target.u - 2, target.v);
                    if (effect != null) {
                        // Each particle starts 2 below the target's u value and orbits the target
                        // at a random speed from 0.01 up to 0.02, with its max age ignored in
                        // favour of the buff-duration controller.
                        effect.AddParticleController(new ParticleOrbitEntity(effect, target, new Random().nextDouble() * 0.01 + 0.01, 1, false).setOrbitY(-target.e() + 0.2f));
                        effect.setIgnoreMaxAge(true);
                        effect.setMaxAge(10 + rand.nextInt(10));
                        effect.setRGBColorF(rand.nextFloat() * 0.4f + 0.3f, 0.6f, rand.nextFloat() * 0.4f + 0.6f);
                        effect.AddParticleController(new ParticleLiveForBuffDuration(effect, target, ArsMagicaBuffs.trueSight.H, 1, false));
                    }

                }
            }
        }

        if (!world.I) {
            // Tier 0 gives 10 * 20 = 200, tier 1 gives (10 + 20) * 20 = 600 and tier 2 gives (10 +
            // 40) * 20 = 1000.
            int duration = (10 + 10 * (tier) * 2) * 20;
            target.d(new ArsMagicaBuffEffectTrueSight(duration, tier));
        }

        // This returns true on both sides, even when no particles were made.
        return true;
    }

    @Override
    protected float SpellManaCost() {
        return 60f;
    }

    @Override
    public String SoundFileName() {
        return "spellTrueSight";
    }

    @Override
    protected String spellDescription() {
        return "Noctus ex illuminus!";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
    }
}
