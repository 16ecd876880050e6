/*
 * Exercises the player tracker across login, logout, dimension travel and respawn on the shared
 * fixture server. Each test logs in fresh players so that packet logs and summons from other tests
 * cannot interfere. The helpers read packets the player was sent: id 22 carries the seed int and
 * id 16 the sync whose second int is checked.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.entities.EntitySummonedSkeleton;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.Packet250CustomPayload;
import unnamed.iq;
import unnamed.lh;
import unnamed.up;
import unnamed.yc;

public class PlayerTrackerTest {
	/**
	 * Spawns a summon owned by the given player's k, two blocks along +z from it, in whichever
	 * world is passed; that need not be the owner's world.
	 */
	private static EntitySummonedSkeleton summon(iq owner, yc world) {
		EntitySummonedSkeleton summon = new EntitySummonedSkeleton(world);
		summon.setOwner(owner.k);
		summon.b(owner.t, owner.u, owner.v + 2);
		world.d(summon);
		return summon;
	}

	private static int seedSentTo(iq player) {
		List<Packet250CustomPayload> seeds = packets(player, 22);
		// Exactly one seed packet per login, so a second seed send during the same login fails
		// here.
		assertEquals(1, seeds.size());
		return new ArsMagicaDataReader(seeds.get(0).data).getInt();
	}

	/**
	 * Scans syncs newest first and returns the second int of the latest one whose first int is
	 * this player's k. Syncs about other entities are skipped, and 0 means none was found.
	 */
	static int lastSyncParts(iq player) {
		List<Packet250CustomPayload> syncs = packets(player, 16);
		for (int i = syncs.size() - 1; i >= 0; i--) {
			ArsMagicaDataReader reader = new ArsMagicaDataReader(syncs.get(i).data);
			if (reader.getInt() == player.k) return reader.getInt();
		}
		return 0;
	}

	@Test
	void loginSendsTheKeptSeedAndNoTesterPacket() {
		iq player = login();
		int seed = seedSentTo(player);
		assertTrue(packets(player, 17).isEmpty());
		assertEquals(seed, AMCore.proxy.spellRandomKeys.get(player.bR));
		server.logoutPlayer(player);
		// After logout and a new login under the same name, the seed sent must equal the first
		// one, so the kept value in spellRandomKeys is what gets reused.
		assertEquals(seed, seedSentTo(server.loginPlayer(player.bR)));
		Set<List<up>> recipes = new HashSet<List<up>>();
		// With this player's seed, no two scrolls may require the same rune list. HashSet.add
		// returns false on a duplicate, and the failure message names the scroll.
		for (ItemSpellScroll spell : SpellList.allSpells) assertTrue(recipes.add(Arrays.asList(spell.GetRequiredRunes(player))), spell.SpellScrollName());
	}

	@Test
	void logoutKillsOnlyThatPlayersSummons() {
		iq player = login(), other = login();
		EntitySummonedSkeleton mine = summon(player, player.p), theirs = summon(other, other.p);
		server.logoutPlayer(player);
		assertTrue(mine.L);
		assertFalse(theirs.L);
	}

	@Test
	void dimensionChangeStoresPropertiesKillsSummonsAndForcesFullSync() {
		iq player = login();
		props(player).setMagicLevel(12);
		// One tick before the summon is spawned and the packet log is cleared, so only packets
		// from the travel onward are inspected.
		tick(1);
		// The summon is placed in server.c[1], not in the player's own world, yet the travel must
		// still set its L.
		EntitySummonedSkeleton summon = summon(player, server.c[1]);
		player.receivedPackets.clear();
		player.travelToDimension(-1);
		assertTrue(summon.L);
		tick(1);
		assertEquals(0x1FF, lastSyncParts(player));
		// Changed after the travel, yet respawn still reports 12, so what respawn restores is what
		// was stored at the travel.
		props(player).setMagicLevel(30);
		assertEquals(12, props(server.respawnPlayer(player)).getMagicLevel());
	}

	@Test
	void respawnRestoresPropertiesWithDeathPenalty() {
		iq player = login();
		props(player).setMagicLevel(20);
		// Damage of 1000 through lh.j before respawning. The level survives, but mana comes back
		// as 0.
		player.a(lh.j, 1000);
		AMExtendedProperties restored = props(server.respawnPlayer(player));
		assertEquals(20, restored.getMagicLevel());
		assertEquals(0, restored.getCurrentMana());
		assertTrue(restored.HasDoneFullSync());
	}
}
