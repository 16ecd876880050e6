/*
 * Runs each G to K spell scroll through the fixture's player and asserts on the target, the caster
 * or the world after the cast. The scene is built the same way in each test: hold a scroll, place
 * a creature, player or block, cast, then fly() where the spell is a projectile. Some tests also
 * check side effects of the cast: an essence used up, a summon counted in the caster's properties,
 * or a packet sent to the player. Entities a cast leaves in the world, the healing ring and the
 * swarm, are removed at the end of their tests.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.entities.EntityHealingRing;
import welrevio.arsmagica.entities.EntityInsectSwarm;
import welrevio.arsmagica.entities.EntitySpellProjectile;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.aoe;
import unnamed.ll;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;

public class SpellsGtoKTest extends SpellTestBase {
	// In mode 0 the spell climbs one block from the one it is cast at: the crop on it ripens.
	@Test
	void growthRipensTheCropOnTheBlock() {
		hold(ItemSpellScrollGrowth.class);
		props.setCastingMode(0);
		block(0, 64, 3, amq.aC);
		assertTrue(castAtFloor(3));
		assertEquals(7, world.h(x, 64, 3));
	}

	@Test
	void guardianArcaneBoltHurtsAPlayerByEight() {
		hold(ItemSpellScrollGuardianArcaneBolt.class);
		qx target = put(new qx(world, "Bystander"), 4);
		player.useHeldItemOn(target);
		fly();
		// The value starts at 20, as untouched creatures show in other tests, so 12 is the drop of
		// 8 the test name claims.
		assertEquals(12, target.aU());
	}

	// Gust is charged: it flies when the use is let go.
	@Test
	void gustFiresWhenReleasedAndLiftsTheCreature() {
		hold(ItemSpellScrollGust.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		assertTrue(player.isUsingItem());
		// No projectile exists in the box around the caster while the use is held, which proves
		// the spell waits for the release.
		assertEquals(0, world.a(EntitySpellProjectile.class, aoe.a(x - 2, 60, -2, x + 2, 70, 2)).size());
		player.stopUsingItem();
		fly();
		assertEquals(1, target.x, 1e-9);
	}

	@Test
	void handSpasmsMakesThePlayerHitDropOneOfWhatItHolds() {
		hold(ItemSpellScrollHandSpasms.class);
		qx target = put(new qx(world, "Holder"), 4);
		target.bJ.setInventorySlotContents(0, new ur(amq.z.cm, 5, 0));
		player.useHeldItem();
		fly();
		// Five of one item were put in slot 0; the stack read back after the hit counts 4, so
		// exactly one went.
		assertEquals(4, target.bS().stackSize);
	}

	@Test
	void hasteBuffsTheCaster() {
		hold(ItemSpellScrollHaste.class);
		player.useHeldItem();
		assertTrue(has(player, ArsMagicaBuffs.haste));
	}

	@Test
	void healOtherHealsTheCreatureItHits() {
		hold(ItemSpellScrollHealOther.class);
		md target = creature(4);
		target.health = 10;
		player.useHeldItemOn(target);
		fly();
		// From 10 to 12: the spell adds 2.
		assertEquals(12, target.aU());
	}

	@Test
	void healSelfHealsTheCaster() {
		hold(ItemSpellScrollHealSelf.class);
		player.health = 10;
		player.useHeldItem();
		assertEquals(12, player.aU());
	}

	@Test
	void healingRingHealsWhoStandsInIt() {
		hold(ItemSpellScrollHealingRing.class);
		player.health = 10;
		player.useHeldItem();
		ModFixture.tick(3);
		// From 10 to 13 over the 3 ticks spent standing in the ring.
		assertEquals(13, player.aU());
		// Removes every ring near the caster so none keeps acting after the test.
		for (Object o : world.a(EntityHealingRing.class, player.D.b(3, 3, 3))) ((lq)o).x();
	}

	@Test
	void iceRuneIsWrittenOnTheBlock() {
		hold(ItemSpellScrollIceRune.class);
		assertTrue(castAtFloor(3));
		assertEquals(ArsMagicaBlocksCommonProxy.blueGroundRune.cm, blockAt(0, 64, 3));
	}

	@Test
	void insectSwarmSummonsASwarmForTheCaster() {
		hold(ItemSpellScrollInsectSwarm.class);
		assertTrue(castAtFloor(3));
		// The swarm counts as the caster's one summon.
		assertEquals(1, props.getNumSummons());
		// Removes the swarm so it does not stay in the world after the test.
		for (Object o : world.a(EntityInsectSwarm.class, player.D.b(5, 5, 5))) ((lq)o).x();
	}

	@Test
	void invisibilityHidesTheCaster() {
		hold(ItemSpellScrollInvisibility.class);
		player.useHeldItem();
		assertTrue(has(player, ll.p));
	}

	@Test
	void invisibilityHidesTheCreatureItIsCastAt() {
		hold(ItemSpellScrollInvisibility.class);
		md target = creature(3);
		assertTrue(player.useHeldItemOn(target));
		assertTrue(has(target, ll.p));
		// Cast at a creature, the effect lands on it alone; the caster gets none.
		assertFalse(has(player, ll.p));
	}

	@Test
	void jumpLaunchesTheCasterWithFallProtection() {
		hold(ItemSpellScrollJump.class);
		ModFixture.tick(1);
		player.useHeldItem();
		assertEquals(5, props.getFallProtection());
		// Besides the fall protection of 5, exactly one packet is collected by ModFixture.packets
		// for this player.
		assertEquals(1, ModFixture.packets(player, 6).size());
	}

	@Test
	void kissOfDeathMarksTheCreatureForALifeEssence() {
		hold(ItemSpellScrollKissOfDeath.class);
		give(ArsMagicaItemsCommonProxy.lifeEssence);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		assertTrue(has(target, ArsMagicaBuffs.deathKiss));
		// The life essence is consumed by the cast.
		assertEquals(0, count(ArsMagicaItemsCommonProxy.lifeEssence));
	}
}
