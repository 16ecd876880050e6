/*
 * Runs each R to S spell scroll through the fixture's player, including the summons, which share
 * one helper. summons() holds the scroll, casts at the floor 3 ahead, and checks one creature of
 * the class standing at 64, owned by the caster and counted as its summon, for the given mana
 * cost. It then removes the creature with kill() so the next summon test is not refused. Refused
 * casts are checked through the last line in player.chatMessages and through mana left unchanged.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.entities.*;

import net.minecraft.client.Minecraft;

import unnamed.amq;
import unnamed.iq;
import unnamed.ll;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;

public class SpellsRtoSTest extends SpellTestBase {
	// The creatures of that class about the floor block 3 ahead.
	List summoned(Class type) {
		return world.a(type, player.D.b(1, 2, 4));
	}

	/**
	 * A living summon makes the next summon fail, as aSecondSummonIsRefusedWhileTheFirstLives
	 * shows, so every summon test ends by calling this.
	 */
	void kill(List entities) {
		for (Object o : entities) ((lq)o).x();
	}

	// The summon stands on the block it is cast at, owned by the caster, for the spell's mana.
	void summons(Class spell, Class creature, float cost) {
		hold(spell);
		assertTrue(castAtFloor(3));
		List found = summoned(creature);
		assertEquals(1, found.size());
		// 64 is the level just above the floor block at 63 that castAtFloor aims at.
		assertEquals(64, ((md)found.get(0)).u, 1e-9);
		assertSame(player, ((EntitySummonedCreature)found.get(0)).GetOwningEntity());
		assertEquals(1, props.getNumSummons());
		// With mana starting at 5000, the drop is exactly the spell's cost.
		assertEquals(5000 - cost, mana(), 0.01);
		kill(found);
	}

	@Test
	void recallNeedsAMarkThenTakesTheCasterThereForDistanceSquaredMana() {
		hold(ItemSpellScrollRecall.class);
		player.useHeldItem();
		// With no mark set, the cast only sends this chat line.
		assertEquals("No mark to recall to.", player.chatMessages.get(player.chatMessages.size() - 1));
		props.SetMarkLocation(x + 0.5, 64, 20.5, 0);
		player.useHeldItem();
		assertEquals(20.5, player.v, 1e-9);
		// 400 is 20 squared; at 0.00175 each, that is 0.7 mana.
		assertEquals(5000 - 0.00175 * 400, mana(), 0.01);
	}

	@Test
	void regenerateOtherHealsTheCreatureItHitsOverTime() {
		hold(ItemSpellScrollRegenerateOther.class);
		md target = creature(4);
		target.health = 10;
		player.useHeldItemOn(target);
		fly();
		assertTrue(has(target, ArsMagicaBuffs.regeneration));
		ModFixture.tick(20);
		assertTrue(target.aU() > 10);
	}

	@Test
	void regenerationBuffsTheCaster() {
		hold(ItemSpellScrollRegeneration.class);
		player.useHeldItem();
		assertTrue(has(player, ArsMagicaBuffs.regeneration));
		// 120 mana.
		assertEquals(4880, mana(), 0.01);
	}

	@Test
	void scarletFlamesBlindsAllAroundTheImpactButTheCaster() {
		hold(ItemSpellScrollScarletFlames.class);
		md target = creature(4), other = creature(7);
		player.useHeldItemOn(target);
		fly();
		assertTrue(has(target, ll.q));
		assertTrue(has(other, ll.q));
		assertFalse(has(player, ll.q));
	}

	// Only a client's cast of it counts; the server's does nothing.
	@Test
	void senseEnergyWorksOnlyOnTheClient() {
		hold(ItemSpellScrollSenseEnergy.class);
		assertFalse(castAtFloor(3));
		qx client = new qx(Minecraft.getMinecraft().theWorld, "Sensing");
		client.bJ.setInventorySlotContents(0, player.bS());
		// The client player gets the server player's held stack in slot 0, and the same cast at
		// the same block now succeeds.
		assertTrue(client.useHeldItemOn(x, 63, 3, 1));
	}

	@Test
	void sevenLeagueStrideMovesTheCasterFiftyBlocks() {
		hold(ItemSpellScrollSevenLeagueStride.class);
		player.useHeldItem();
		assertEquals(50.5, player.v, 1e-9);
		// 50.5 is 50 on from the 0.5 start; the stride costs 700 mana.
		assertEquals(4300, mana(), 0.01);
	}

	// In mode 1 it throws creatures away at 1.925 and breaks glass in the floor.
	@Test
	void shockwaveThrowsCreaturesAwayAndBreaksGlass() {
		hold(ItemSpellScrollShockwave.class);
		md target = creature(3);
		block(1, 63, 1, amq.P);
		player.useHeldItem();
		assertEquals(1.925, target.y, 1e-9);
		assertEquals(0.325, target.x, 1e-9);
		assertEquals(0, blockAt(1, 63, 1));
	}

	// A projectile at a reflecting player goes back at its caster.
	@Test
	void spellReflectSendsTheNextProjectileBack() {
		// hold returns the scroll; it is kept to build the shooter's stack after the caster
		// switches to Spell Reflect.
		ItemSpellScroll wood = hold(ItemSpellScrollPiercingWood.class);
		hold(ItemSpellScrollSpellReflect.class);
		player.useHeldItem();
		assertTrue(has(player, ArsMagicaBuffs.spellReflect));
		iq shooter = ModFixture.login();
		shooter.b(player.t, 64, 4.5);
		shooter.z = 180;
		ModFixture.hold(shooter, new ur(wood));
		shooter.useHeldItemOn(player);
		fly();
		// The caster is untouched, the shooter drops 5 to 15 as from a direct piercing wood hit,
		// and the reflect buff is used up.
		assertEquals(20, player.aU());
		assertEquals(15, shooter.aU());
		assertFalse(has(player, ArsMagicaBuffs.spellReflect));
	}

	// On face 2 of a two-block column the vine climbs it on the -z side.
	@Test
	void sturdyVineGrowsUpTheFaceItIsCastAt() {
		hold(ItemSpellScrollSturdyVine.class);
		block(0, 64, 3, amq.z);
		block(0, 65, 3, amq.z);
		assertTrue(player.useHeldItemOn(x, 64, 3, 2));
		assertEquals(amq.bx.cm, blockAt(0, 64, 2));
		assertEquals(1, world.h(x, 65, 2));
		assertEquals(0, blockAt(0, 66, 2));
	}

	@Test
	void summonBattleChicken() {
		summons(ItemSpellScrollSummonBattleChicken.class, EntityBattleChicken.class, 700);
	}

	@Test
	void summonDryadPutsADryadOnTheBlock() {
		// Only the count and 220 mana are checked, not the owner or summon-count asserts that
		// summons() makes.
		hold(ItemSpellScrollSummonDryad.class);
		assertTrue(castAtFloor(3));
		List found = summoned(EntityDryad.class);
		assertEquals(1, found.size());
		assertEquals(4780, mana(), 0.01);
		kill(found);
	}

	@Test
	void summonEarthGolem() {
		summons(ItemSpellScrollSummonEarthGolem.class, EntitySummonedEarthGolem.class, 500);
	}

	@Test
	void summonFireElemental() {
		summons(ItemSpellScrollSummonFireElemental.class, EntitySummonedFireElemental.class, 600);
	}

	@Test
	void summonLich() {
		summons(ItemSpellScrollSummonLich.class, EntitySummonedLich.class, 2200);
	}

	@Test
	void summonShadow() {
		summons(ItemSpellScrollSummonShadow.class, EntitySummonedShadow.class, 700);
	}

	@Test
	void summonSkeleton() {
		summons(ItemSpellScrollSummonSkeleton.class, EntitySummonedSkeleton.class, 450);
	}

	// One summon at a time, whichever scroll: a second is refused and costs nothing.
	@Test
	void aSecondSummonIsRefusedWhileTheFirstLives() {
		hold(ItemSpellScrollSummonSkeleton.class);
		assertTrue(castAtFloor(3));
		hold(ItemSpellScrollSummonLich.class);
		assertFalse(castAtFloor(3));
		assertEquals("You already have a summoned creature.", player.chatMessages.get(player.chatMessages.size() - 1));
		// 4550 is 5000 less the skeleton's 450 alone: the refused lich cost nothing.
		assertEquals(4550, mana(), 0.01);
		// Uses the base class EntitySummonedCreature so the skeleton is found and removed.
		kill(summoned(EntitySummonedCreature.class));
	}

	@Test
	void aSummonNeedsRoomAboveTheBlock() {
		hold(ItemSpellScrollSummonShadow.class);
		block(0, 65, 3, amq.z);
		// The summon would stand at 64, and the block at 65 leaves it no room; the full 5000 left
		// shows the refusal was free.
		assertFalse(castAtFloor(3));
		assertEquals("You cannot summon a creature there.", player.chatMessages.get(player.chatMessages.size() - 1));
		assertEquals(5000, mana(), 0.01);
	}

	@Test
	void swiftSwimBuffsTheCreatureItIsCastAt() {
		hold(ItemSpellScrollSwiftSwim.class);
		md target = creature(3);
		assertTrue(player.useHeldItemOn(target));
		assertTrue(has(target, ArsMagicaBuffs.swiftSwim));
		assertFalse(has(player, ArsMagicaBuffs.swiftSwim));
	}
}
