/*
 * Creates the mod's 22 potions in Init, each through makeBuff, which takes the first null entry of
 * ll.a from index 1 and records that id in buffIDs. IDIsSpellCraftBuff answers from that set, and
 * addParticleToBuff hooks a particle to a buff that is active on an entity. The static fields stay
 * null until Init runs.
 */
package welrevio.arsmagica.buffs;

import java.util.HashSet;

import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleLiveForBuffDuration;

import unnamed.ll;
import unnamed.md;

/**
 * The mod's potions, one per buff, each on a free id of the host's potion registry ll.a.
 */
public class ArsMagicaBuffs {
	public static ll agility, blurredVision, charmed, deathKiss, drainingPoison, fireShield, flight, frostSlowed, genericPoison, haste, magicShield,
			parasiticSeed, protectingWinds, regeneration, slowga, spellReflect, swiftSwim, telekinesis, temporalAnchor, trueSight, waterBreathing, waterShield;

	/**
	 * Holds only ids handed out by makeBuff; any other id reads as false.
	 */
	private static HashSet<Integer> buffIDs = new HashSet<Integer>();

	// Runs in the mod's constructor, so it uses neither config nor proxy.
	public static void Init() {
		// Each call scans ll.a afresh, so the id a buff gets depends on which entries are filled
		// at the moment of that call.
		agility = makeBuff(false, 0xBCE7E8);
		blurredVision = makeBuff(true, 0x8C8C8C);
		charmed = makeBuff(true, 0xFF80C0);
		deathKiss = makeBuff(true, 0x400010);
		drainingPoison = makeBuff(true, 0x3C6B1E);
		fireShield = makeBuff(false, 0xE05A10);
		flight = makeBuff(false, 0xF0F0FF);
		frostSlowed = makeBuff(true, 0x7FB8FF);
		genericPoison = makeBuff(true, 0x4E9331);
		haste = makeBuff(false, 0x7CAFC6);
		magicShield = makeBuff(false, 0x7030C0);
		parasiticSeed = makeBuff(true, 0x2E7D1A);
		protectingWinds = makeBuff(false, 0xD0E8D0);
		regeneration = makeBuff(false, 0xCD5CAB);
		slowga = makeBuff(true, 0x5A6C81);
		spellReflect = makeBuff(false, 0xC040C0);
		swiftSwim = makeBuff(false, 0x2E5299);
		telekinesis = makeBuff(false, 0xA080FF);
		temporalAnchor = makeBuff(false, 0xD4AF37);
		trueSight = makeBuff(false, 0x1F1FA1);
		waterBreathing = makeBuff(false, 0x2E5299);
		waterShield = makeBuff(false, 0x3060E0);
	}

	// The lowest id no potion holds yet.
	private static ll makeBuff(boolean bad, int color) {
		// Starting at 1 means index 0 is never chosen.
		int id = 1;
		while (ll.a[id] != null) id++;
		buffIDs.add(id);
		return new ll(id, bad, color);
	}

	public static boolean IDIsSpellCraftBuff(int potionID) {
		return buffIDs.contains(potionID);
	}

	// Ties a client particle to the buff on the entity: it lives while the buff does. False when
	// the buff is not active there.
	public static boolean addParticleToBuff(ArsMagicaParticle particle, md entity, int priority, boolean exclusive, int buffID) {
		// entity.bm must hold buffID as a key; otherwise no controller is added and the particle
		// is left as it was.
		if (!entity.bm.containsKey(buffID)) return false;
		particle.AddParticleController(new ParticleLiveForBuffDuration(particle, entity, buffID, priority, exclusive));
		return true;
	}
}
