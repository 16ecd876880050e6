/*
 * Holds one entity's mana, level, casting mode, mark, flags, known spells, affinity and particle
 * settings. Every setter ORs a bit into dirty, and hasUpdate tells whether getUpdateData has
 * anything to write. getUpdateData writes only the flagged parts and clears them; the receiving
 * copy reads them back with applyUpdateData in the same order. WriteNBT and ReadNBT save and
 * restore the same state, rebuilding maxMana from the level. tick regenerates mana on each living
 * update.
 */
package welrevio.arsmagica;

import java.util.HashSet;

import welrevio.arsmagica.entities.EntitySummonedCreature;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;
import welrevio.arsmagica.proxies.CommonProxy;
import welrevio.arsmagica.spells.ArsMagicaSpellAffinity;

import unnamed.bq;
import unnamed.md;

/**
 * The mod's state for one living entity. Each change sets a dirty bit; getUpdateData sends the
 * dirty parts (packet 16) and a client applies them to the same entity with applyUpdateData.
 */
public class AMExtendedProperties
{
	//dirty bits, also the order of the parts in the update data
	private static final int MANA = 0x1, LEVEL = 0x2, CASTING_MODE = 0x4, MARK = 0x8, AUGMENTED = 0x10,
			METEOR_JUMP = 0x20, BETA_PARTICLES = 0x40, KNOWN_SPELLS = 0x80, AFFINITY = 0x100, ALL = 0x1FF;

	/**
	 * Read for entity.k in getUpdateData and entity.p in getNumSummons, and compared by reference
	 * against each summon's owner.
	 */
	private md entity;
	/**
	 * Bitmask of the parts changed since the last getUpdateData or applyUpdateData; zero means
	 * there is nothing to send.
	 */
	private int dirty = 0;
	private boolean hasDoneFullSync = false;
	/**
	 * Counts only ticks that regenerate, because tick returns early at full mana; it drives the
	 * resend every 20 such ticks.
	 */
	private int regenTicks = 0;

	/**
	 * These starting values are read from CommonProxy statics when each instance is built.
	 */
	private float currentMana = CommonProxy.entityStartMana;
	private float maxMana = CommonProxy.entityBaseMana;
	private int magicLevel = CommonProxy.entityBaseMagicLevel;
	private int castingMode = CommonProxy.entityBaseCastingMode;
	private boolean hasUnlockedAugmented = false;

	private boolean markSet = false;
	private double markX, markY, markZ;
	private int markDimension;

	private boolean meteorJumping = false;
	/**
	 * Not part of the update data or NBT, so it exists only on the side that set it and is gone
	 * once the entity is reloaded.
	 */
	private int fallProtection = 0;

	/**
	 * A set, so adding a spell twice keeps one entry. Its iteration order is not fixed, which does
	 * not matter because every reader rebuilds a set.
	 */
	private HashSet<Integer> knownSpells = new HashSet<Integer>();
	/**
	 * Sent as its ordinal and saved as its name.
	 */
	private ArsMagicaSpellAffinity affinity = ArsMagicaSpellAffinity.NONE;

	private int betaParticleIndex, betaParticleBehaviour;
	private float betaParticleScale = 1, betaParticleAlpha = 1;
	private boolean betaParticleColorRandom = false, betaParticleColorDefault = true;
	private float betaParticleColorR = 1, betaParticleColorG = 1, betaParticleColorB = 1;

	public AMExtendedProperties(md entity)
	{
		this.entity = entity;
	}

	/**
	 * Called every living update: mana regenerates toward max, a full regen taking
	 * baseTicksForFullRegen at level 1 and less at higher levels. Mana is re-sent once a second
	 * while it regenerates, and when it is full.
	 */
	public void tick()
	{
		// Mana above max, which setCurrentMana allows, is left as it is and not pulled down.
		if (currentMana >= maxMana) return;
		// At level 1 the multiplier is exactly 1, so each tick adds maxMana /
		// baseTicksForFullRegen; e.g. a max of 100 over 1200 ticks adds about 0.083 per tick. Each
		// level above 1 adds magicRegenPerLevelPerTick to the multiplier, and Math.min stops at
		// max.
		currentMana = Math.min(maxMana, currentMana + maxMana / CommonProxy.baseTicksForFullRegen * (1 + CommonProxy.magicRegenPerLevelPerTick * (magicLevel - 1)));
		// The increment comes first in the condition, so it runs on every regen tick. The second
		// test makes the tick that fills mana send the final value, even between the 20-tick
		// marks.
		if (++regenTicks % 20 == 0 || currentMana >= maxMana) dirty |= MANA;
	}

	public float getCurrentMana()
	{
		return currentMana;
	}

	// Not clamped to max: stolen mana may go above it. Callers follow with forceSync.
	public void setCurrentMana(float mana)
	{
		currentMana = Math.max(0, mana);
	}

	public float getMaxMana()
	{
		return maxMana;
	}

	public int getMagicLevel()
	{
		return magicLevel;
	}

	public void MagicLevelUp()
	{
		// At maxMagicLevel the clamp keeps the level unchanged, but LEVEL and MANA are still
		// flagged.
		setMagicLevel(magicLevel + 1);
	}

	// The base mana times the square of (1 + entityMagicPerLevelBase per level above the first):
	// 100 at level 1, 11,664 at level 50, enough for the dearest spell (2,400).
	public void setMagicLevel(int level)
	{
		// Out-of-range levels are clamped; e.g. 0 or a negative saved value becomes 1.
		magicLevel = Math.max(1, Math.min(CommonProxy.maxMagicLevel, level));
		float factor = 1 + CommonProxy.entityMagicPerLevelBase * (magicLevel - 1);
		// currentMana is not changed, so lowering the level can leave it above the new max until
		// it is spent.
		maxMana = CommonProxy.entityBaseMana * factor * factor;
		// MANA is flagged as well because maxMana travels in the MANA part.
		dirty |= LEVEL | MANA;
	}

	public int getCastingMode()
	{
		return castingMode;
	}

	/**
	 * Modes are 0 (diminished), 1 (normal) and 2 (augmented, once unlocked); any other value is
	 * refused. The mode is re-sent either way, so a client that asked for a refused mode gets the
	 * stored one back.
	 */
	public void setCastingMode(int mode)
	{
		// E.g. 2 before the unlock, or 3, or -1, leaves the stored mode as it was.
		if (mode >= 0 && mode <= 2 && (mode < 2 || hasUnlockedAugmented)) castingMode = mode;
		dirty |= CASTING_MODE;
	}

	public boolean GetHasUnlockedAugmented()
	{
		return hasUnlockedAugmented;
	}

	public void SetHasUnlockedAugmented(boolean unlocked)
	{
		hasUnlockedAugmented = unlocked;
		dirty |= AUGMENTED;
	}

	public boolean isMarkSet()
	{
		return markSet;
	}

	public void SetMarkLocation(double x, double y, double z, int dimension)
	{
		markSet = true;
		markX = x;
		markY = y;
		markZ = z;
		markDimension = dimension;
		dirty |= MARK;
	}

	// The coordinates go back to zero, which Clarivoyance reads as no mark.
	public void ClearMarkLocation()
	{
		markSet = false;
		markX = markY = markZ = 0;
		markDimension = 0;
		dirty |= MARK;
	}

	public double getMarkX()
	{
		return markX;
	}

	public double getMarkY()
	{
		return markY;
	}

	public double getMarkZ()
	{
		return markZ;
	}

	public int getMarkDimension()
	{
		return markDimension;
	}

	/**
	 * The loaded, living summoned creatures in this entity's world that it owns. A summon that
	 * dies or is removed stops counting by itself.
	 */
	public int getNumSummons()
	{
		int count = 0;
		for (Object obj : entity.p.e)
		{
			if (obj instanceof EntitySummonedCreature)
			{
				EntitySummonedCreature summon = (EntitySummonedCreature)obj;
				if (!summon.L && summon.aU() > 0 && summon.GetOwningEntity() == entity) count++;
			}
		}
		return count;
	}

	public boolean isMeteorJumping()
	{
		return meteorJumping;
	}

	public void SetMeteorJumping(boolean jumping)
	{
		meteorJumping = jumping;
		dirty |= METEOR_JUMP;
	}

	public int getFallProtection()
	{
		return fallProtection;
	}

	// Fall distance ignored on the next landing.
	public void setFallProtection(int distance)
	{
		fallProtection = distance;
	}

	public boolean IsSpellKnown(int spellItemID)
	{
		return knownSpells.contains(spellItemID);
	}

	public void SetSpellKnown(int spellItemID, boolean known)
	{
		if (known) knownSpells.add(spellItemID);
		else knownSpells.remove(spellItemID);
		// Flagged even when the set did not change; the whole set is sent each time.
		dirty |= KNOWN_SPELLS;
	}

	public ArsMagicaSpellAffinity GetAffinity()
	{
		return affinity;
	}

	public void SetAffinity(ArsMagicaSpellAffinity affinity)
	{
		this.affinity = affinity;
		dirty |= AFFINITY;
	}

	public void updateBetaParticleData(int index, int behaviour, float scale, float alpha, boolean randomColor, boolean defaultColor, float r, float g, float b)
	{
		betaParticleIndex = index;
		betaParticleBehaviour = behaviour;
		betaParticleScale = scale;
		betaParticleAlpha = alpha;
		betaParticleColorRandom = randomColor;
		betaParticleColorDefault = defaultColor;
		betaParticleColorR = r;
		betaParticleColorG = g;
		betaParticleColorB = b;
		dirty |= BETA_PARTICLES;
	}

	public void forceSync()
	{
		dirty |= MANA;
	}

	// Everything is sent with the next update, and the entity counts as fully synced.
	public void setFullSync()
	{
		dirty = ALL;
		hasDoneFullSync = true;
	}

	public boolean HasDoneFullSync()
	{
		return hasDoneFullSync;
	}

	public boolean hasUpdate()
	{
		return dirty != 0;
	}

	/**
	 * The entity id, the dirty bits, then each dirty part in bit order. Clears the dirty bits.
	 */
	public byte[] getUpdateData()
	{
		// Example: dirty MANA | LEVEL (3) writes the id, 3, currentMana, maxMana and magicLevel,
		// in that order.
		ArsMagicaDataWriter writer = new ArsMagicaDataWriter().add(entity.k).add(dirty);
		if ((dirty & MANA) != 0) writer.add(currentMana).add(maxMana);
		if ((dirty & LEVEL) != 0) writer.add(magicLevel);
		if ((dirty & CASTING_MODE) != 0) writer.add(castingMode);
		if ((dirty & MARK) != 0) writer.add(markSet).add(markX).add(markY).add(markZ).add(markDimension);
		if ((dirty & AUGMENTED) != 0) writer.add(hasUnlockedAugmented);
		if ((dirty & METEOR_JUMP) != 0) writer.add(meteorJumping);
		if ((dirty & BETA_PARTICLES) != 0) writer.add(betaParticleIndex).add(betaParticleBehaviour).add(betaParticleScale).add(betaParticleAlpha).add(betaParticleColorRandom).add(betaParticleColorDefault).add(betaParticleColorR).add(betaParticleColorG).add(betaParticleColorB);
		if ((dirty & KNOWN_SPELLS) != 0)
		{
			// The count goes ahead of the ids so the reader knows how many to read; with no known
			// spells only 0 is sent.
			writer.add(knownSpells.size());
			for (int id : knownSpells) writer.add(id);
		}
		// Sending ordinals ties both sides to the same enum order.
		if ((dirty & AFFINITY) != 0) writer.add(affinity.ordinal());
		// Cleared after writing, so each change is sent once.
		dirty = 0;
		return writer.generate();
	}

	/**
	 * Applies update data on a client; the reader stands just past the entity id.
	 */
	public void applyUpdateData(ArsMagicaDataReader rdr)
	{
		// Parts must be read in exactly the order getUpdateData writes them; one mismatch shifts
		// every later part.
		int parts = rdr.getInt();
		if ((parts & MANA) != 0)
		{
			currentMana = rdr.getFloat();
			maxMana = rdr.getFloat();
		}
		if ((parts & LEVEL) != 0) magicLevel = rdr.getInt();
		if ((parts & CASTING_MODE) != 0) castingMode = rdr.getInt();
		if ((parts & MARK) != 0)
		{
			markSet = rdr.getBoolean();
			markX = rdr.getDouble();
			markY = rdr.getDouble();
			markZ = rdr.getDouble();
			markDimension = rdr.getInt();
		}
		if ((parts & AUGMENTED) != 0) hasUnlockedAugmented = rdr.getBoolean();
		if ((parts & METEOR_JUMP) != 0) meteorJumping = rdr.getBoolean();
		// Java evaluates arguments left to right, which matches the order the particle fields were
		// written in. The call also sets BETA_PARTICLES, which is cleared again below.
		if ((parts & BETA_PARTICLES) != 0) updateBetaParticleData(rdr.getInt(), rdr.getInt(), rdr.getFloat(), rdr.getFloat(), rdr.getBoolean(), rdr.getBoolean(), rdr.getFloat(), rdr.getFloat(), rdr.getFloat());
		if ((parts & KNOWN_SPELLS) != 0)
		{
			// Cleared first so that spells removed on the sending side disappear here too.
			knownSpells.clear();
			for (int i = rdr.getInt(); i > 0; i--) knownSpells.add(rdr.getInt());
		}
		// An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
		if ((parts & AFFINITY) != 0) affinity = ArsMagicaSpellAffinity.values()[rdr.getInt()];
		// Keeps the applied values from being flagged as new changes of this copy.
		dirty = 0;
	}

	public void WriteNBT(bq compound)
	{
		// maxMana, the meteor jump and fall protection are not saved; maxMana is rebuilt from the
		// level on read.
		compound.setFloat("CurrentMana", currentMana);
		compound.a("MagicLevel", magicLevel);
		compound.a("CastingMode", castingMode);
		compound.a("HasUnlockedAugmented", hasUnlockedAugmented);
		compound.a("MarkSet", markSet);
		compound.setDouble("MarkX", markX);
		compound.setDouble("MarkY", markY);
		compound.setDouble("MarkZ", markZ);
		compound.a("MarkDimension", markDimension);
		int[] spells = new int[knownSpells.size()];
		int i = 0;
		for (int id : knownSpells) spells[i++] = id;
		compound.setIntArray("KnownSpells", spells);
		compound.a("Affinity", affinity.name());
		compound.a("BetaParticleIndex", betaParticleIndex);
		compound.a("BetaParticleBehaviour", betaParticleBehaviour);
		compound.setFloat("BetaParticleScale", betaParticleScale);
		compound.setFloat("BetaParticleAlpha", betaParticleAlpha);
		compound.a("BetaParticleColorRandom", betaParticleColorRandom);
		compound.a("BetaParticleColorDefault", betaParticleColorDefault);
		compound.setFloat("BetaParticleColorR", betaParticleColorR);
		compound.setFloat("BetaParticleColorG", betaParticleColorG);
		compound.setFloat("BetaParticleColorB", betaParticleColorB);
	}

	public void ReadNBT(bq compound)
	{
		// setMagicLevel clamps the level and recomputes maxMana from it; currentMana is then taken
		// as saved, even when it is above that max.
		setMagicLevel(compound.e("MagicLevel"));
		currentMana = compound.getFloat("CurrentMana");
		castingMode = compound.e("CastingMode");
		hasUnlockedAugmented = compound.n("HasUnlockedAugmented");
		markSet = compound.n("MarkSet");
		markX = compound.getDouble("MarkX");
		markY = compound.getDouble("MarkY");
		markZ = compound.getDouble("MarkZ");
		markDimension = compound.e("MarkDimension");
		knownSpells.clear();
		for (int id : compound.getIntArray("KnownSpells")) knownSpells.add(id);
		// valueOf throws IllegalArgumentException when the saved name matches no constant of the
		// enum.
		affinity = ArsMagicaSpellAffinity.valueOf(compound.i("Affinity"));
		updateBetaParticleData(compound.e("BetaParticleIndex"), compound.e("BetaParticleBehaviour"), compound.getFloat("BetaParticleScale"), compound.getFloat("BetaParticleAlpha"), compound.n("BetaParticleColorRandom"), compound.n("BetaParticleColorDefault"), compound.getFloat("BetaParticleColorR"), compound.getFloat("BetaParticleColorG"), compound.getFloat("BetaParticleColorB"));
		// Flags everything loaded, so the next getUpdateData sends it all.
		dirty = ALL;
	}

	// Death costs all mana and ends a meteor jump; level, mark and spells are kept.
	public void applyDeathPenalty()
	{
		currentMana = 0;
		meteorJumping = false;
		// Cleared without a dirty bit because fall protection is never sent.
		fallProtection = 0;
		dirty |= MANA | METEOR_JUMP;
	}
}
