/*
 * Runs each D to F spell scroll through the fixture's player and checks what the cast leaves on
 * the caster, a creature or the blocks around. Every test picks its scroll with hold and builds
 * the scene with creature, block or give. It then casts in one of four ways: useHeldItem at air,
 * useHeldItemOn at a creature or block, castAtFloor at the floor block some distance ahead, or
 * channel for held spells. Projectile spells call fly() between the cast and the asserts, since
 * their effect lands only when the projectile arrives.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.any;
import unnamed.ll;
import unnamed.lm;
import unnamed.md;

public class SpellsDtoFTest extends SpellTestBase {
	// Mode 1 affords a budget of 1: the level III effect stays.
	@Test
	void dispelClearsTheCastersEffects() {
		// The cast to ISpawnClientParticles throws ClassCastException if the dispel scroll lacks
		// that interface; the reference is kept for the particle call at the end.
		ISpawnClientParticles dispel = (ISpawnClientParticles)hold(ItemSpellScrollDispel.class);
		player.d(new lm(ll.p.H, 600, 0));
		player.d(new lm(ll.q.H, 600, 2));
		player.useHeldItem();
		// Two effects went on before the cast, so one left means exactly one was removed, and the
		// next line shows which one stayed.
		assertEquals(1, player.bm.size());
		assertTrue(has(player, ll.q));
		// Off the client no particle is made; the particles are then skipped.
		assertDoesNotThrow(() -> dispel.SpawnClientParticles(player, player, world, x, 64, 0, null));
	}

	// A block on the spawn point: the player lands on top of it.
	@Test
	void divineInterventionSendsThePlayerToTheWorldSpawnForEnderEssence() {
		hold(ItemSpellScrollDivineIntervention.class);
		give(ArsMagicaItemsCommonProxy.enderEssence);
		world.e(0, 64, 0, amq.w.cm);
		try {
			player.useHeldItem();
		} finally {
			// Clears the spawn block again even when the cast throws, so the block never outlives
			// this test.
			world.e(0, 64, 0, 0);
		}
		assertEquals(0.5, player.t, 1e-9);
		assertEquals(65, player.u, 1e-9);
		assertEquals(0.5, player.v, 1e-9);
		// The essence given before the cast is used up by it, leaving a count of 0.
		assertEquals(0, count(ArsMagicaItemsCommonProxy.enderEssence));
	}

	@Test
	void drainingPoisonPoisonsTheCreatureItHits() {
		hold(ItemSpellScrollDrainingPoison.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		// Lets the projectile travel to the creature 4 blocks ahead; the buff is only there once
		// it has hit.
		fly();
		assertTrue(has(target, ArsMagicaBuffs.drainingPoison));
	}

	@Test
	void drownHurtsTheCreatureItHits() {
		hold(ItemSpellScrollDrown.class);
		md target = creature(4);
		// The creature is reached through the caster's look alone: useHeldItem, not useHeldItemOn,
		// still hits it 4 blocks ahead.
		player.useHeldItem();
		fly();
		assertEquals(17, target.aU());
	}

	// A block with a tile entity stays where it is, in mode 1 and in mode 0.
	@Test
	void earthShiftRaisesTheSquareAroundTheBlock() {
		hold(ItemSpellScrollEarthShift.class);
		block(1, 63, 4, ArsMagicaBlocksCommonProxy.essenceNexus);
		any nexus = world.q(x + 1, 63, 4);
		assertTrue(castAtFloor(4));
		// d from -2 to 2 walks the diagonal of the 5 by 5 square centred on the cast block at 0,
		// 63, 4: each block sampled is now at 64 and 63 is empty beneath it.
		for (int d = -2; d <= 2; d++) {
			assertEquals(amq.w.cm, blockAt(d, 64, 4 + d));
			assertEquals(0, blockAt(d, 63, 4 + d));
		}
		// z 7 is three from the centre, outside the square, so the floor there is untouched.
		assertEquals(amq.w.cm, blockAt(0, 63, 7));
		assertSame(nexus, world.q(x + 1, 63, 4));
		props.setCastingMode(0);
		// Cast straight at the nexus in mode 0, the spell is refused: useHeldItemOn returns false
		// and the same tile entity object is still there.
		assertFalse(player.useHeldItemOn(x + 1, 63, 4, 1));
		assertSame(nexus, world.q(x + 1, 63, 4));
	}

	@Test
	void fireBallBurnsAndHurtsAroundTheImpact() {
		hold(ItemSpellScrollFireBall.class);
		md target = creature(5);
		player.useHeldItemOn(target);
		fly();
		assertEquals(15, target.aU());
		assertTrue(target.fire > 0);
		assertEquals(0, blockAt(0, 63, 5));
	}

	@Test
	void fireBurstRingsTheCasterWithFire() {
		hold(ItemSpellScrollFireBurst.class);
		ModFixture.tick(1);
		player.useHeldItem();
		// Three blocks of the ring are sampled: the caster's own column, one beside it and one
		// behind.
		assertEquals(amq.au.cm, blockAt(0, 64, 0));
		assertEquals(amq.au.cm, blockAt(1, 64, 0));
		assertEquals(amq.au.cm, blockAt(0, 64, -1));
	}

	@Test
	void fireRuneIsWrittenOnTheBlock() {
		hold(ItemSpellScrollFireRune.class);
		assertTrue(castAtFloor(3));
		assertEquals(ArsMagicaBlocksCommonProxy.redGroundRune.cm, blockAt(0, 64, 3));
	}

	// Each nearby flame lengthens the shield every other tick.
	@Test
	void fireShieldGuardsTheChannellerFromNearbyFire() {
		hold(ItemSpellScrollFireShield.class);
		block(2, 64, 2, amq.at);
		channel(4);
		assertTrue(has(player, ArsMagicaBuffs.fireShield));
		assertTrue(((lm)player.bm.get(ArsMagicaBuffs.fireShield.H)).getDuration() > 20);
	}

	@Test
	void fireboltSetsFireAndHurtsWhereItHits() {
		hold(ItemSpellScrollFirebolt.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		assertEquals(15, target.aU());
		assertEquals(amq.au.cm, blockAt(0, 64, 4));
	}

	@Test
	void flightBuffsTheCaster() {
		hold(ItemSpellScrollFlight.class);
		player.useHeldItem();
		assertTrue(has(player, ArsMagicaBuffs.flight));
		// From 5000 mana, 4820 means the cast cost 180.
		assertEquals(4820, mana(), 0.01);
	}

	@Test
	void frostBoltHurtsAndSlowsTheCreatureItHits() {
		hold(ItemSpellScrollFrostBolt.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		assertEquals(15, target.aU());
		assertTrue(has(target, ArsMagicaBuffs.frostSlowed));
	}

	@Test
	void frozenPathFreezesTheWaterAhead() {
		hold(ItemSpellScrollFrozenPath.class);
		// Five blocks at dz 2 to 6 under column x + 1; casting at the floor 2 ahead must convert
		// all five, so the path reaches at least 4 blocks past the cast point.
		for (int dz = 2; dz <= 6; dz++) block(1, 63, dz, amq.E);
		assertTrue(castAtFloor(2));
		for (int dz = 2; dz <= 6; dz++) assertEquals(amq.aW.cm, blockAt(1, 63, dz));
	}

	@Test
	void furnaceTouchSmeltsTheBlock() {
		hold(ItemSpellScrollFurnaceTouch.class);
		block(1, 63, 3, amq.H);
		assertTrue(castAtFloor(3));
		assertEquals(amq.P.cm, blockAt(1, 63, 3));
	}
}
