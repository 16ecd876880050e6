/*
 * A channelled scroll whose effect runs only through applyChanneledEffect; the block and entity
 * hooks return false. For the first 20 channelled ticks it only charges mana. After that it spawns
 * snowflake particles on the world.I side, and on the other side it slows living entities in a 90,
 * 6 cone around the caster, with players getting a shorter slow. shouldPlayChannellingSound uses
 * the same 20-tick threshold, so the loop sound starts when the effect starts.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectFrostSlowed;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleMoveOnHeading;

import unnamed.alp;
import unnamed.lq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollArcticWind extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IChanneledSpell  {

	public ItemSpellScrollArcticWind(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 110;
	}
	
	@Override
	public String SpellScrollName()
	{
		return "Arctic Wind";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 0.8f;
	}
	@Override
	protected String spellDescription() {
		return "Blast forth a chilling wind that slows and damages your foes";
	}

	@Override
	public String SoundFileName() {
		return "spellArcticWind";
	}

	@Override
	protected int GetChargeTime() {
		return 80;
	}

	@Override
	public float applyChanneledEffect(md caster, yc world, int ticksChanneled) {
		
		// The warm-up still returns the full 0.8 per call, so mana is spent while nothing else
		// happens.
		if (ticksChanneled < 20)
		{
			return SpellManaCost();
		}
                
        // Each call spawns between 1 and 9 particles, since nextInt(9) yields 0 to 8.
        int iterations = rand.nextInt(9) + 1;
		
            if (world.I)
            {
                for (int i = 0; i < iterations; ++i)
                {
                    ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_snowflake", caster.t, caster.u, caster.v);
                    if (effect != null)
                    {
                        // Pitch spreads from caster.A - 45 to caster.A + 44, and yaw from caster.z
                        // + 45 to caster.z + 134 after the added 90. Speed is 0.1 to 0.3 and
                        // lifetime is 10 to 29.
                        double randPitch = caster.A - 45 + rand.nextInt(90);
                        double randYaw = caster.z - 45 + rand.nextInt(90) + 90f;
                        
                        effect.AddParticleController(new ParticleMoveOnHeading(effect, randYaw, randPitch, (rand.nextDouble() * .2) + 0.1, 1, true));
                        effect.setMaxAge(10 + rand.nextInt(20));
                        effect.setIgnoreMaxAge(false);
                        effect.setParticleScale(0.05f);
                    }
        		}
            }
            if (!world.I)
            {
            	// Both queries use the same 90 and 6 arguments, filtered by alp.b and alp.c, and
            	// feed the two loops below. Entries that are not md instances are skipped.
            	lq[] entities = AMCore.proxy.utils.GetEntitiesInAngleNearEntity(world, caster, 90, 6, alp.b);
            	lq[] players = AMCore.proxy.utils.GetEntitiesInAngleNearEntity(world, caster, 90, 6, alp.c);
            	
            	for (lq entity : entities)
            	{
            		if (entity instanceof md)
            		{
            			md living = (md)entity;
            			// Entities from the first query get 100 as the first buff argument,
            			// against 60 in the second loop; both use 2 as the second argument.
            			living.d(new ArsMagicaBuffEffectFrostSlowed(100, 2));
            		}
            	}
            	
            	//players get a shorter slow
            	for (lq entity : players)
            	{
            		if (entity instanceof md)
            		{
            			md living = (md)entity;
            			living.d(new ArsMagicaBuffEffectFrostSlowed(60, 2));
            		}
            	}
            }
            //occasionally play a looped sound
            if (rand.nextInt(1000) < 10)
            {
            	// This roll sits outside both world.I branches, so each side rolls its own 1
            	// percent chance per call (nextInt(1000) < 10).
            	AMCore.proxy.PlaySoundLooping(caster, world, SoundFileName());
            }
            
		return SpellManaCost();
	}

	@Override
	public String channeledLoopSound() {
		return "spellArcticWindChanneled";
	}

	@Override
	public boolean shouldPlayChannellingSound(md caster,
			yc world, int ticksChanneled) {
		// This matches the warm-up in applyChanneledEffect, so ticks 0 to 19 stay silent.
		return ticksChanneled >= 20;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ICE, ArsMagicaSpellAffinity.AIR);
	}

}
