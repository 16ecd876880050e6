/*
 * Checks the server's state for living entities and the packets it sends back: mana regeneration
 * and property syncs for a dryad, the magic level-up exchange, and casting mode changes. Helpers
 * build payloads with ArsMagicaDataWriter and hand them to the server as coming from the player.
 * Replies are read back with ArsMagicaDataReader.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;

import unnamed.Packet250CustomPayload;
import unnamed.iq;

public class EntityStateTest {
	private final iq player = login();

	/**
	 * Level and player.ce are set before packet 3 goes out with the player's id, so the server
	 * decides from these values.
	 */
	private void levelUp(int level, int experience) {
		props(player).setMagicLevel(level);
		player.ce = experience;
		toServer(player, 3, new ArsMagicaDataWriter().add(player.k).generate());
	}

	private void castingMode(int mode) {
		toServer(player, 1, new ArsMagicaDataWriter().add(mode).add(player.k).generate());
	}

	@Test
	void livingEntityRegeneratesManaAndSyncsFullThenUpdates() {
		EntityDryad dryad = new EntityDryad(player.p);
		dryad.b(player.t + 3, 64, 0.5);
		player.p.d(dryad);
		props(dryad).setCurrentMana(10);
		// After 41 ticks starting from mana 10, the dryad must have regained some mana.
		tick(41);
		assertTrue(props(dryad).getCurrentMana() > 10);
		int syncs = 0;
		for (Packet250CustomPayload packet : packets(player, 16)) {
			ArsMagicaDataReader reader = new ArsMagicaDataReader(packet.data);
			// Only syncs whose first int is this dryad's id count: the first must carry 0x1FF and
			// every later one 0x1.
			if (reader.getInt() == dryad.k) assertEquals(syncs++ == 0 ? 0x1FF : 0x1, reader.getInt());
		}
		// Exactly three syncs must arrive for the dryad within those 41 ticks.
		assertEquals(3, syncs);
	}

	@Test
	void magicLevelUpCostsTheCurrentLevelInExperience() {
		// At level 5 with 12, the cost is the current level, 5, which leaves 7 and level 6; the
		// reply carries true and then 7.
		levelUp(5, 12);
		assertEquals(6, props(player).getMagicLevel());
		assertEquals(7, player.ce);
		ArsMagicaDataReader reply = new ArsMagicaDataReader(packets(player, 3).get(0).data);
		assertTrue(reply.getBoolean());
		assertEquals(7, reply.getInt());
	}

	@Test
	void magicLevelUpRefusedAtTheCapAndWithTooFewLevels() {
		// Level 50 is refused, and so is 4 against a cost of 5; neither refusal changes anything
		// or sends packet 3.
		levelUp(50, 100);
		assertEquals(50, props(player).getMagicLevel());
		assertEquals(100, player.ce);
		levelUp(5, 4);
		assertEquals(5, props(player).getMagicLevel());
		assertEquals(4, player.ce);
		assertTrue(packets(player, 3).isEmpty());
	}

	@Test
	void castingModeChangeIsStoredAndEchoed() {
		castingMode(0);
		assertEquals(0, props(player).getCastingMode());
		ArsMagicaDataReader echo = new ArsMagicaDataReader(packets(player, 1).get(0).data);
		assertEquals(player.k, echo.getInt());
		assertEquals(0, echo.getInt());
	}

	@Test
	void augmentedCastingModeNeedsTheUnlock() {
		// Mode 2 without the unlock is stored and echoed as 1. Once UnlockAugmentedCasting returns
		// true, the same request is kept as 2.
		castingMode(2);
		assertEquals(1, props(player).getCastingMode());
		ArsMagicaDataReader echo = new ArsMagicaDataReader(packets(player, 1).get(0).data);
		echo.getInt();
		assertEquals(1, echo.getInt());
		assertTrue(AMCore.proxy.UnlockAugmentedCasting(player, player.p));
		castingMode(2);
		assertEquals(2, props(player).getCastingMode());
	}
}
