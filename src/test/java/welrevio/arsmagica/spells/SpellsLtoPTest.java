/*
 * Runs each L to P spell scroll through the fixture's player and checks damage, healing, buffs and
 * mana against worked numbers. shoot() bundles the common projectile pattern: creature 4 ahead,
 * cast at it, fly. duration() reads how long a buff has left on an entity. The mana figures are
 * differences from the 5000 the caster starts with, so each assert also pins the spell's cost.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.blocks.ArsMagicaBlocksClientProxy;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.lh;
import unnamed.ll;
import unnamed.lm;
import unnamed.lq;
import unnamed.md;
import unnamed.pu;

public class SpellsLtoPTest extends SpellTestBase {
	// Casts the held projectile spell at a fresh creature 4 blocks ahead and flies it there.
	md shoot() {
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		return target;
	}

	/**
	 * Callers use it only after a cast that should have put the buff on; the value is the one
	 * straight after the cast or after the ticks the test has run.
	 */
	static int duration(md entity, ll buff) {
		return ((lm)entity.bm.get(buff.H)).getDuration();
	}

	@Test
	void lifeStealMovesHealthFromTheCreatureToTheCaster() {
		hold(ItemSpellScrollLifeSteal.class);
		player.health = 10;
		md target = shoot();
		// The creature loses 2 and the caster, set to 10, gains 1; the cast costs 45 mana.
		assertEquals(18, target.aU());
		assertEquals(11, player.aU());
		assertEquals(4955, mana(), 0.01);
	}

	// Two health buy a tenth of the maximum mana.
	@Test
	void lifeTapTradesHealthForMana() {
		hold(ItemSpellScrollLifeTap.class);
		props.setCurrentMana(500);
		player.useHeldItem();
		assertEquals(18, player.aU());
		// The maximum is read rather than fixed, so the check holds whatever maximum the fixture
		// gives.
		assertEquals(500 + props.getMaxMana() / 10, mana(), 0.01);
	}

	@Test
	void lightningBoltStrikesWhereItHitsForALightningEssence() {
		hold(ItemSpellScrollLightningBolt.class);
		give(ArsMagicaItemsCommonProxy.lightningEssence);
		md target = shoot();
		// The last entry of weatherEffects is taken as the bolt this cast made.
		lq bolt = world.weatherEffects.get(world.weatherEffects.size() - 1);
		assertTrue(bolt instanceof pu);
		assertEquals(4, bolt.v, 1e-9);
		assertEquals(0, count(ArsMagicaItemsCommonProxy.lightningEssence));
		// 420 mana is spent on top of the essence.
		assertEquals(4580, mana(), 0.01);
	}

	// Without a storm it calls rain, 8 mana a tick; letting go clears the rain.
	@Test
	void lightningStormCallsRainWhileHeld() {
		hold(ItemSpellScrollLightningStorm.class);
		player.useHeldItem();
		ModFixture.tick(10);
		// Read before letting go, since stopUsingItem clears the rain again.
		boolean called = world.K().raining;
		player.stopUsingItem();
		assertTrue(called);
		assertFalse(world.K().raining);
		// 80 spent: 10 ticks at 8.
		assertEquals(4920, mana(), 0.01);
	}

	// Under a full storm it strikes columns round the caster: over one with nothing but bedrock the bolt lands at y 1.
	@Test
	void lightningStormStrikesTheGroundUnderAFullStorm() {
		world.K().b(true);
		// The 100 ticks before the cast let the weather reach the full storm the spell needs.
		ModFixture.tick(100);
		hold(ItemSpellScrollLightningStorm.class);
		player.useHeldItem();
		boolean landedOnBedrock = false;
		// Looks through the weather effects after each of 60 ticks, so a bolt seen on any one tick
		// counts.
		for (int i = 0; i < 60; i++) {
			ModFixture.tick(1);
			for (lq bolt : world.weatherEffects) landedOnBedrock |= bolt.u == 1;
		}
		player.stopUsingItem();
		ModFixture.tick(100);
		assertTrue(landedOnBedrock);
	}

	// At a block the torch goes straight onto the face; at air the bolt lights the face it hits.
	@Test
	void mageLightPutsATorchOnTheFaceItIsCastAt() {
		hold(ItemSpellScrollMageLight.class);
		int torch = ArsMagicaBlocksClientProxy.blockMageTorchAverage.cm;
		assertTrue(castAtFloor(3));
		assertEquals(torch, blockAt(0, 64, 3));
		// The first cast, at the floor 3 ahead, puts the torch at 64 above it.
		block(0, 65, 6, amq.z);
		player.useHeldItem();
		fly();
		// The second cast, at air, needs the block at 0, 65, 6 for its bolt to strike; the torch
		// lands on the face toward the caster, at z 5.
		assertEquals(torch, blockAt(0, 65, 5));
	}

	// In mode 1 the shield gives back two thirds of the health lost.
	@Test
	void magicShieldGivesBackPartOfTheHarm() {
		hold(ItemSpellScrollMagicShield.class);
		player.useHeldItem();
		// 600 mana for the shield.
		assertEquals(4400, mana(), 0.01);
		ModFixture.tick(1);
		player.a(lh.m, 6);
		ModFixture.tick(1);
		// From 20, losing 6 would leave 14; two thirds of 6 is 4, and 14 + 4 gives 18.
		assertEquals(18, player.aU());
	}

	@Test
	void manaStealTakesTheCreaturesMana() {
		hold(ItemSpellScrollManaSteal.class);
		md target = creature(4);
		ModFixture.props(target).setCurrentMana(400);
		player.useHeldItemOn(target);
		fly();
		assertEquals(150, ModFixture.props(target).getCurrentMana(), 0.01);
		// The target goes from 400 to 150, so 250 is taken, all of it added to the caster, who
		// pays 20 to cast.
		assertEquals(5000 - 20 + 250, mana(), 0.01);
	}

	@Test
	void markSetsThenClearsTheMark() {
		hold(ItemSpellScrollMark.class);
		player.useHeldItem();
		assertTrue(props.isMarkSet());
		assertEquals(player.t, props.getMarkX(), 1e-9);
		player.useHeldItem();
		assertFalse(props.isMarkSet());
		// 4 mana spent over the set and the clear together.
		assertEquals(4996, mana(), 0.01);
	}

	@Test
	void meteorJumpLaunchesTheCasterFromTheGround() {
		hold(ItemSpellScrollMeteorJump.class);
		ModFixture.tick(1);
		player.useHeldItem();
		assertEquals(1.4, player.x, 1e-9);
		assertTrue(props.isMeteorJumping());
	}

	// The landing hurts and throws off a creature beside it, not one far off, nor the caster.
	@Test
	void meteorJumpSlamsDownWhereItLands() {
		hold(ItemSpellScrollMeteorJump.class);
		ModFixture.tick(1);
		player.useHeldItem();
		md near = creature(2), far = creature(8);
		// Ticks until the jump ends, capped at 100 so the test cannot hang if it never does.
		for (int i = 0; i < 100 && props.isMeteorJumping(); i++) ModFixture.tick(1);
		assertFalse(props.isMeteorJumping());
		assertTrue(near.aU() < 20);
		assertTrue(near.y > 0);
		assertEquals(20, far.aU());
		assertEquals(0, far.y, 1e-9);
		assertEquals(20, player.aU());
	}

	@Test
	void nightVisionGivesTheCasterNightVision() {
		hold(ItemSpellScrollNightVision.class);
		player.useHeldItem();
		assertEquals(420, duration(player, ll.r));
	}

	@Test
	void parasiticSeedDrainsTheCreatureItHits() {
		hold(ItemSpellScrollParasiticSeed.class);
		md target = shoot();
		// 160 left right after the hit; 20 ticks later the drain has taken effect.
		assertEquals(160, duration(target, ArsMagicaBuffs.parasiticSeed));
		ModFixture.tick(20);
		assertTrue(target.aU() < 20);
	}

	@Test
	void parchingWindBlursPoisonsAndSlowsTheCreatureItHits() {
		hold(ItemSpellScrollParchingWind.class);
		md target = shoot();
		assertTrue(has(target, ArsMagicaBuffs.blurredVision));
		assertTrue(has(target, ArsMagicaBuffs.genericPoison));
		assertEquals(260, duration(target, ArsMagicaBuffs.slowga));
	}

	@Test
	void piercingWoodHurtsTheCreatureItHits() {
		hold(ItemSpellScrollPiercingWood.class);
		assertEquals(15, shoot().aU());
	}

	@Test
	void protectingWindsBuffsTheCaster() {
		hold(ItemSpellScrollProtectingWinds.class);
		player.useHeldItem();
		assertEquals(800, duration(player, ArsMagicaBuffs.protectingWinds));
	}
}
