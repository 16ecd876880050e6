/*
 * Defines the Fire Shield scroll, a channeled self-cast that draws on nearby fire blocks. On every
 * even channel tick, applyChanneledEffect uses the caster's active fireShield buff or makes a new
 * one. It then scans a cube with GetNearbyFire and extends the buff once per source found. It
 * returns mana equal to 2 per source. The same scan decides whether the loop sound plays, and lets
 * AI cast only when no shield is active and fire is nearby. Plain point and entity casts do
 * nothing.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffect;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffectFireShield;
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

public class ItemSpellScrollFireShield extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IChanneledSpell, ICasterBlockDisabled, ISelfCast, ISpecialAILogic {
	public ItemSpellScrollFireShield(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int complexity) {

		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 94;
	}

	@Override
	public String SpellScrollName() {
		return "Fire Shield";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.redRune, };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int complexity) {
		// The shield works only through channeling, so point and entity casts fail.
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int complexity) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		// Per-source unit that applyChanneledEffect multiplies by the number of sources.
		return 2;
	}

	@Override
	public String SoundFileName() {
		return "spellFireShield";
	}

	@Override
	protected String spellDescription() {
		return "Summon fire from nearby flame sources to guard you";
	}

	@Override
	public float applyChanneledEffect(md caster, yc world, int channeledTicks) {
		// Odd ticks cost nothing and do no scan, so the work runs every other tick.
		if (channeledTicks % 2 != 0)
			return 0;

		lm buff;
		if (AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.fireShield.H)) {
			buff = AMCore.proxy.utils.GetActiveArsMagicaBuff(caster, ArsMagicaBuffs.fireShield.H);
		} else {
			// A new buff is applied with caster.d only when world.I is false; when it is true, the
			// object is still built and extended below.
			buff = new ArsMagicaBuffEffectFireShield(10, 1);
			if (!world.I)
				caster.d(buff);
		}

		// Keys are aoj cell positions; the stored block IDs are not read here, and HashMap
		// iteration order is not fixed.
		HashMap fire = GetNearbyFire(world, caster);
		Iterator iter = fire.keySet().iterator();
		int sourcesUsed = 0;
		while (iter.hasNext()) {
			aoj location = (aoj) iter.next();
			if (world.I) {
				ArsMagicaParticle particle = AMCore.proxy.spawnParticleEffect(world, "hr_fire_anim", location.c + 0.5, location.d + 0.5, location.e + 0.5);
				if (particle != null) {
					particle.setIgnoreMaxAge(true);
					particle.AddParticleController(new ParticleApproachEntity(particle, caster, 0.2f, 0.8f, 1, true));
					// The orbit controller is added only if the buff accepts the particle, with an
					// orbit speed between 0.02 and 0.04.
					if (ArsMagicaBuffs.addParticleToBuff(particle, caster, 2, false, ArsMagicaBuffs.fireShield.H)) {
						particle.AddParticleController(new ParticleOrbitEntity(particle, caster, new Random().nextDouble() * 0.02 + 0.02, 2, false));
					}
				}
			}
			// Each nearby source extends the buff once and is counted, whatever world.I is.
			sourcesUsed++;
			ArsMagicaBuffEffect.ExtendDuration(buff);
		}

		// Five sources cost 10 mana; with no fire nearby the tick costs 0 and the buff is not
		// extended.
		return SpellManaCost() * sourcesUsed;
	}

	private HashMap GetNearbyFire(yc world, md entity) {
		// A radius of 4 on each axis, inclusive, scans 9 × 9 × 9 = 729 cells around the truncated
		// position on every call.
		int xRadius = 4;
		int yRadius = 4;
		int zRadius = 4;
		HashMap nearbyFire = new HashMap();
		for (int dx = -xRadius; dx <= xRadius; ++dx) {
			for (int dy = -yRadius; dy <= yRadius; ++dy) {
				for (int dz = -zRadius; dz <= zRadius; ++dz) {
					int blockID = world.a((int) entity.t + dx, (int) entity.u + dy, (int) entity.v + dz);
					aoj vec3d = aoj.a((int) entity.t + dx, (int) entity.u + dy, (int) entity.v + dz);
					if (BlockIDIsValid(blockID))
						nearbyFire.put(vec3d, blockID);
				}
			}
		}
		return nearbyFire;
	}

	private boolean BlockIDIsValid(int blockID) {
		// Accepts four IDs; amq.au.cm is also what Fire Burst places, so its rings count as
		// sources.
		if (blockID == amq.at.cm || blockID == amq.au.cm || blockID == amq.F.cm || blockID == amq.G.cm) {
			return true;
		} else
			return false;
	}

	@Override
	public String channeledLoopSound() {
		return "spellFireShieldChanneled";
	}

	@Override
	public boolean shouldPlayChannellingSound(md caster, yc world, int ticksChanneled) {
		// Runs a full new scan on each call; sound plays only while at least one source is found.
		return GetNearbyFire(world, caster).size() > 0;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.FIRE);
	}

	@Override
	public void PreCastActions(yc world, md caster, md target) {
	}

	@Override
	public void PostCastActions(yc world, md caster, md target) {
	}

	@Override
	public boolean shouldCast(yc world, md caster, md target) {
		// AI casts only when no shield is active and the scan finds fire, so it never recasts over
		// an existing shield.
		if (AMCore.proxy.utils.arsMagicaBuffIsActive(caster, ArsMagicaBuffs.fireShield.H)) {
			return false;
		}
		if (GetNearbyFire(world, caster).size() == 0) {
			return false;
		}
		return true;
	}

}
