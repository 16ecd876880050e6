/*
 * Shared setup and helpers for spell tests. A JUnit BeforeEach logs in a new fixture player and
 * sets its properties, and the helpers place items, creatures and blocks relative to its x and
 * cast the held scroll. Positions are offsets along z from the player at x + 0.5, 64, 0.5, where
 * ModFixture.login puts it. world is the fixture's overworld, shared by every player.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.AMExtendedProperties;
import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.entities.EntitySpellProjectile;

import unnamed.amq;
import unnamed.in;
import unnamed.iq;
import unnamed.ll;
import unnamed.lq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;

/**
 * A fresh player per test, alone on its stone floor (y 63) at x, facing +z with mana to spare,
 * and what it takes to cast a scroll as a player does. At level 20 (2,304 max) the 5,000 it holds
 * does not regenerate.
 */
abstract class SpellTestBase {
	static final in world = ModFixture.overworld();
	iq player;
	AMExtendedProperties props;
	int x;

	@BeforeEach
	void login() {
		player = ModFixture.login();
		props = AMCore.proxy.ExtendedPropertiesFor(player);
		// Overrides the level 50 and full mana that ModFixture.login set.
		props.setMagicLevel(20);
		props.setCurrentMana(5000);
		// The floor of t gives the player's block column, which every dx offset is added to.
		x = (int)Math.floor(player.t);
	}

	// The scroll of that class, in the player's hand.
	ItemSpellScroll hold(Class spellClass) {
		ItemSpellScroll spell = ModFixture.spell(spellClass);
		ModFixture.hold(player, new ur(spell));
		return spell;
	}

	void give(up item) {
		player.bJ.addItemStackToInventory(new ur(item));
	}

	int count(up item) {
		int n = 0;
		for (int i = 0; i < player.bJ.getSizeInventory(); i++) {
			ur stack = player.bJ.getStackInSlot(i);
			// Sums stack sizes matching the item id across every slot; empty slots are null and
			// skipped.
			if (stack != null && stack.itemID == item.cj) n += stack.stackSize;
		}
		return n;
	}

	// A plain living entity standing dz blocks in front of the player.
	md creature(double dz) {
		return put(new md(world), dz);
	}

	<T extends md> T put(T entity, double dz) {
		entity.b(player.t, 64, player.v + dz);
		world.d(entity);
		return entity;
	}

	// Uses the held scroll at the top face of the floor block dz in front.
	boolean castAtFloor(int dz) {
		// Face 1 of the floor block at y 63, so effects show at y 64 above it.
		return player.useHeldItemOn(x, 63, dz, 1);
	}

	// Ticks the server until the last projectile cast has hit something.
	void fly() {
		lq shot = null;
		// Keeps the last EntitySpellProjectile found in world.e, so when there are several, the
		// one listed last is tracked.
		for (Object o : world.e) if (o instanceof EntitySpellProjectile) shot = (lq)o;
		assertNotNull(shot, "no projectile was cast");
		// Ticks up to 100 times until L is set on the shot; if it is still unset, the helper
		// fails.
		for (int i = 0; i < 100 && !shot.L; i++) ModFixture.tick(1);
		assertTrue(shot.L, "the projectile hit nothing");
	}

	// Holds the use for that many server ticks, then lets go.
	void channel(int ticks) {
		player.useHeldItem();
		// Asserting that use started keeps a refused cast from silently ticking nothing.
		assertTrue(player.isUsingItem());
		ModFixture.tick(ticks);
		player.stopUsingItem();
	}

	float mana() {
		return props.getCurrentMana();
	}

	static boolean has(md entity, ll buff) {
		return entity.bm.containsKey(buff.H);
	}

	void block(int dx, int y, int dz, amq block) {
		// z is absolute, while x is shifted by the player's column.
		world.e(x + dx, y, dz, block.cm);
	}

	int blockAt(int dx, int y, int dz) {
		return world.a(x + dx, y, dz);
	}
}
