/*
 * While channeled, pushes each md found near the caster with g(...) toward the caster, and returns
 * a mana cost on every call. The search area grows with the caster's casting mode. When world.I is
 * true, a purple sparkle is also added at each pushed entity. Direct casts at blocks or entities
 * do nothing and return false.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFadeOut;

import unnamed.ke;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollVortex extends ItemSpellScroll implements ICastAtAir, IRangedSpell, IChanneledSpell {

    public ItemSpellScrollVortex(int itemID) {
        super(itemID);
    }

    @Override
    public String channeledLoopSound() {
        // No loop sound is named and shouldPlayChannellingSound always returns false, so this
        // spell asks for no channelling sound.
        return null;
    }

    @Override
    public boolean shouldPlayChannellingSound(md caster, yc world, int ticksChanneled) {
        return false;
    }

    @Override
    protected ur[] RequiredReagents(int tier) {
        return null;
    }

    @Override
    public int SpellScrollTexture() {
        return 136;
    }

    @Override
    public String SpellScrollName() {
        return "Vortex";
    }

    @Override
    protected up[] RequiredRunes() {
        return new up[]{
            ArsMagicaItemsCommonProxy.whiteRune,
            ArsMagicaItemsCommonProxy.purpleRune,
            ArsMagicaItemsCommonProxy.blackRune,
            ArsMagicaItemsCommonProxy.whiteRune,};
    }

    @Override
    protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int face, int tier) {
        return false;
    }

    @Override
    protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingTier) {
        return false;
    }

    @Override
    public float applyChanneledEffect(md caster, yc world, int ticksChanneled) {
        // Casting mode 0 gives a radius of 3, mode 1 gives 6 and mode 2 gives 9; the radius goes
        // into the first and third arguments of D.b, with 4 fixed in the middle.
        int radius = (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode()+1) * 3;
        List nearbyEntities = world.a(md.class, caster.D.b(radius, 4D, radius));
        for (md e : (List<md>) nearbyEntities) {
			// Skipping the caster keeps it from being pushed by its own spell.
			if (e == caster) {
				continue;
			}
			
			caster.e(e);
			double deltaZ = e.v - caster.v;
			double deltaX = e.t - caster.t;
			double deltaY = ((caster.D.b + caster.D.e) / 2.0D) - e.u;
			// HAngle points from the caster to the entity, and negating its cos and sin below
			// turns that into a horizontal push back toward the caster. For example, an entity 4
			// away on t only gives HAngle 0, so velX is -0.08 and velZ is 0.
			double HAngle = Math.atan2(deltaZ, deltaX);
			double horizontalDistance = ke.a((deltaX * deltaX + deltaZ * deltaZ));

			// velY works out to 0.2 * sin(atan2(deltaY, horizontalDistance)). The entity is pushed
			// up when the midpoint of caster.D's b and e lies above e.u, pushed down when it lies
			// below, and not moved vertically when they are level.
			float VAngle = (float) (-Math.atan2(deltaY, horizontalDistance));
			double velX = -0.08 * Math.cos(HAngle);
			double velY = -0.2 * Math.sin(VAngle);
			double velZ = -0.08 * Math.sin(HAngle);

			// Particles appear only when world.I is true; the push below runs either way.
			if (world.I) {
				ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_sparkles_1", e.t + (world.t.nextDouble() * 0.4 - 0.2), e.u + (world.t.nextDouble() * 0.4 - 0.2), e.v + (world.t.nextDouble() * 0.4 - 0.2));
				if (effect != null) {
					effect.setMaxAge(15 + world.t.nextInt(10));
					effect.setIgnoreMaxAge(false);
					effect.AddParticleController(new ParticleFadeOut(effect, 1, true));
					effect.setRGBColorF(0.8f, 0.0f, 1.0f);
				}
			}

			e.g(velX, velY, velZ);
			e.S = 0;
		}
        
        // A cost is returned on every call, even when no entity was pushed.
        return (float)this.GetModifiedSpellManaCost(caster);
    }

    @Override
    protected float SpellManaCost() {
        return 0.58f;
    }

    @Override
    public String SoundFileName() {
        return "spellVortex";
    }

    @Override
    protected String spellDescription() {
        return "Pull nearby living creatures towards you";
    }

    @Override
    public EnumSet getAffinity() {
        return EnumSet.of(ArsMagicaSpellAffinity.NONE);
    }

}
