/*
 * Checks the rules every scroll goes through. These are mana and reagent cost per casting mode,
 * refusals for missing reagents or mana, and a failed effect costing nothing. They also cover the
 * cooldown, projectiles keeping the mode of their cast, and what channels cost per tick and when
 * they end. Each test starts from SpellTestBase's fresh level-20 player holding 5000 mana, so mana
 * differences can be asserted exactly.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;

// The rules every cast rests on: mana and reagents by casting mode, refusals, cooldown, channels.
public class CastingRulesTest extends SpellTestBase {
	static final up fireEssence = ArsMagicaItemsCommonProxy.fireEssence;

	// Fire Rune costs 70, 160 and 355 by mode, and mode 2 also takes a fire essence.
	@Test
	void eachModeTakesItsOwnManaAndReagents() {
		hold(ItemSpellScrollFireRune.class);
		props.SetHasUnlockedAugmented(true);
		give(fireEssence);
		float[] costs = {70, 160, 355};
		for (int mode = 0; mode <= 2; mode++) {
			props.setCastingMode(mode);
			// Only the mode-2 cast takes the essence, so it is still there before each of the
			// three casts and gone after the loop.
			assertEquals(1, count(fireEssence));
			float before = mana();
			assertTrue(castAtFloor(2 + mode));
			assertEquals(costs[mode], before - mana(), 0.01);
			// Each cast targets a new floor block at z 2, 3 and 4, and world.h at the block above
			// must equal the mode used.
			assertEquals(mode, world.h(x, 64, 2 + mode));
		}
		assertEquals(0, count(fireEssence));
	}

	@Test
	void refusedWithoutTheReagentsOfTheMode() {
		hold(ItemSpellScrollFireRune.class);
		props.SetHasUnlockedAugmented(true);
		props.setCastingMode(2);
		assertFalse(castAtFloor(2));
		assertEquals(0, blockAt(0, 64, 2));
		// Mana is still 5000, so the refusal charged nothing.
		assertEquals(5000, mana(), 0.01);
	}

	@Test
	void refusedWithTooLittleMana() {
		hold(ItemSpellScrollHaste.class);
		// Less than Haste costs. The cast leaves no buff, keeps the 399 and ends with a chat line
		// mentioning mana.
		props.setCurrentMana(399);
		player.useHeldItem();
		assertFalse(has(player, ArsMagicaBuffs.haste));
		assertEquals(399, mana(), 0.01);
		assertTrue(player.chatMessages.get(player.chatMessages.size() - 1).contains("enough mana"));
	}

	// A failed effect costs nothing and starts no cooldown.
	@Test
	void aFailedEffectIsFree() {
		hold(ItemSpellScrollIceRune.class);
		// Puts amq.z at z 2 so the ice rune fails there. Because the failure is free and starts no
		// cooldown, the cast at z 3 right after succeeds.
		block(0, 64, 2, amq.z);
		assertFalse(castAtFloor(2));
		assertEquals(5000, mana(), 0.01);
		assertTrue(castAtFloor(3));
	}

	// Blink waits 20 ticks between casts.
	@Test
	void refusedDuringTheCooldown() {
		hold(ItemSpellScrollBlink.class);
		player.useHeldItem();
		player.useHeldItem();
		// The second use inside the cooldown did nothing: there was one blink from z 0.5 to 10.5
		// and one charge of 90, taking 5000 to 4910.
		assertEquals(10.5, player.v, 1e-9);
		assertEquals(4910, mana(), 0.01);
		ModFixture.tick(20);
		// After 20 ticks, with z set to 180, the next use takes v from 10.5 back to 0.5.
		player.z = 180;
		player.useHeldItem();
		assertEquals(0.5, player.v, 1e-6);
	}

	// Arcane Bolt hits for 9 in mode 2, whatever the mode is when it lands.
	@Test
	void aProjectileKeepsTheModeOfItsCast() {
		hold(ItemSpellScrollArcaneBolt.class);
		props.SetHasUnlockedAugmented(true);
		props.setCastingMode(2);
		md target = creature(6);
		player.useHeldItemOn(target);
		props.setCastingMode(0);
		fly();
		// Mode 2 takes the creature from 20 to 11, a hit of 9, where mode 0 reaches 17. Mana 4810
		// is the mode-2 charge of 190.
		assertEquals(11, target.aU());
		assertEquals(4810, mana(), 0.01);
	}

	// Accelerate costs 2.5 a tick; regeneration gives back less.
	@Test
	void aChannelEndsWhenTheManaRunsOut() {
		hold(ItemSpellScrollAccelerate.class);
		props.setCurrentMana(5);
		player.useHeldItem();
		ModFixture.tick(5);
		assertFalse(player.isUsingItem());
		// Starting from 5 at 2.5 a tick, two ticks use it all and the next cannot be paid, so
		// within five ticks use has stopped and less than 2.5 remains.
		assertTrue(mana() < 2.5f);
	}

	// A shield channel costs 2 for each source in reach, on the ticks it works: every other tick
	// for Fire Shield, every fifth for Water Shield.
	@Test
	void aShieldChannelCostsTwoForEachSource() {
		for (int dx = -1; dx <= 1; dx++) {
			// Three amq.at blocks at z 2 and three amq.D blocks at z -2, so each shield has three
			// sources in reach: 3 × 2 = 6 on a working tick.
			block(dx, 64, 2, amq.at);
			block(dx, 64, -2, amq.D);
		}
		Class[] shields = {ItemSpellScrollFireShield.class, ItemSpellScrollWaterShield.class};
		int[] every = {2, 5};
		for (int s = 0; s < 2; s++) {
			hold(shields[s]);
			player.useHeldItem();
			for (int tick = 0; tick < 12; tick++) {
				float before = mana();
				ModFixture.tick(1);
				// Tick 0 works for both shields; after that fire pays on ticks 0, 2, 4 and so on,
				// water on ticks 0, 5 and 10.
				assertEquals(tick % every[s] == 0 ? 6 : 0, before - mana(), 0.01);
			}
			// Stopping before the next shield lets its channel start fresh on tick 0.
			player.stopUsingItem();
		}
	}

	// At level 50 full mana pays the dearest costs: 1,250 in mode 1, 2,000 and 2,400 in mode 2.
	@Test
	void aTopLevelPlayerCanPayTheDearestSpells() {
		props.setMagicLevel(50);
		props.SetHasUnlockedAugmented(true);
		hold(ItemSpellScrollInvisibility.class);
		// Reagents are given once, before the loop, for the mode-2 casts that need them.
		give(ArsMagicaItemsCommonProxy.lifeEssence);
		give(ArsMagicaItemsCommonProxy.airEssence);
		give(ArsMagicaItemsCommonProxy.airEssence);
		Class[] spells = {ItemSpellScrollInvisibility.class, ItemSpellScrollKissOfDeath.class, ItemSpellScrollParchingWind.class, ItemSpellScrollMagicShield.class};
		float[] costs = {1250, 1250, 2000, 2400};
		for (int i = 0; i < 4; i++) {
			hold(spells[i]);
			props.setCastingMode(i < 2 ? 1 : 2);
			// Refilled before each cast so that every cost is measured from the level-50 maximum.
			props.setCurrentMana(props.getMaxMana());
			player.useHeldItem();
			assertEquals(props.getMaxMana() - costs[i], mana(), 0.01);
		}
	}

	// Arctic Wind's channel lasts its charge time of 80 ticks, at 0.8 a tick.
	@Test
	void aChannelEndsAtItsChargeTime() {
		hold(ItemSpellScrollArcticWind.class);
		player.useHeldItem();
		ModFixture.tick(79);
		assertTrue(player.isUsingItem());
		ModFixture.tick(1);
		assertFalse(player.isUsingItem());
		// 80 ticks at 0.8 comes to 64, leaving 4936. The delta of 0.1 allows for float rounding
		// over 80 subtractions.
		assertEquals(5000 - 80 * 0.8f, mana(), 0.1);
	}
}
