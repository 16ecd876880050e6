/*
 * Sends each client-to-server packet id through ModFixture.toServer and checks its effect on the
 * server. The effects covered are relays to other players, tile entity changes, opened containers,
 * spell book paging, chain lightning damage and inscription table state. JUnit builds a new
 * instance per test, so each test gets its own logged-in player and floor area. Blocks go two
 * blocks along x from the player at y 64, with a different z per test, so tiles never share a
 * position.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.items.ContainerKeystone;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;
import welrevio.arsmagica.spells.ContainerSpellBook;
import welrevio.arsmagica.spells.ItemSpellBook;
import welrevio.arsmagica.spells.SpellList;

import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.iq;
import unnamed.ur;

public class ServerPacketsTest {
	/**
	 * Field initialisers run for each test instance, so every test logs in a new player.
	 */
	private final iq player = login();
	/**
	 * Two blocks along x from the player's block column, clear of the player's own position.
	 */
	private final int x = (int) Math.floor(player.t) + 2;

	private ArsMagicaDataWriter data() {
		return new ArsMagicaDataWriter();
	}

	/**
	 * Sets the block at (x, 64, z) and returns what q gives for that spot; callers cast it to the
	 * tile entity they expect.
	 */
	private any place(amq block, int z) {
		player.p.e(x, 64, z, block.cm);
		return player.p.q(x, 64, z);
	}

	@Test
	void spellCastIsRelayedToEveryClient() {
		iq other = login();
		byte[] cast = data().add(SpellList.firebolt.cj).add(player.k).add(player.k).add(1.0).add(2.0).add(3.0).generate();
		toServer(player, 2, cast);
		// The relay to the other player is compared from byte 1 on, past the leading id byte, and
		// must match the sent payload byte for byte.
		assertArrayEquals(cast, Arrays.copyOfRange(packets(other, 2).get(0).data, 1, cast.length + 1));
	}

	@Test
	void tileEntityDataReachesThePowerTile() {
		TileEntityArsMagicaPowerInteraction tile = (TileEntityArsMagicaPowerInteraction) place(ArsMagicaBlocksCommonProxy.arcaneGenerator, 2);
		// x, 64 and 2 name the placed tile, followed by 0 and 3; afterwards the tile's mode is 3.
		toServer(player, 4, data().add(x).add(64).add(2).add(0).add(3).generate());
		assertEquals(3, tile.mode);
	}

	@Test
	void spellBookAndKeystoneGuisOpenFromTheHeldItem() {
		hold(player, new ur(ArsMagicaItemsCommonProxy.spellBook));
		// The spell book must be in hand for id 10 to open its container; id 18 does the same for
		// the keystone.
		toServer(player, 10, data().add(player.k).generate());
		assertInstanceOf(ContainerSpellBook.class, player.openContainer);
		hold(player, new ur(ArsMagicaItemsCommonProxy.keystone));
		toServer(player, 18, data().add(player.k).generate());
		assertInstanceOf(ContainerKeystone.class, player.openContainer);
	}

	@Test
	void spellBookSlotMovesToTheNextAndPreviousSpell() {
		ur book = new ur(ArsMagicaItemsCommonProxy.spellBook);
		book.setTagCompound(new bq());
		book.stackTagCompound.a("spell2", SpellList.firebolt.cj);
		book.stackTagCompound.a("spell5", SpellList.gust.cj);
		hold(player, book);
		int slot = player.bJ.currentItem;
		// Sub-commands 0 then 1 for the held slot. With spells stored only under spell2 and
		// spell5, the first reply names index 2 and activeSpell ends at 5.
		for (int sub = 0; sub < 2; sub++) toServer(player, 14, data().add((byte) sub).add(player.k).add(slot).generate());
		assertEquals(5, book.stackTagCompound.e("activeSpell"));
		ArsMagicaDataReader next = new ArsMagicaDataReader(packets(player, 14).get(0).data);
		assertEquals(slot, next.getInt());
		assertEquals(2, next.getInt());
	}

	@Test
	void chainLightningHitsThePointedEntity() {
		EntityDryad target = new EntityDryad(player.p);
		target.b(player.t, 64, player.v + 4);
		player.p.d(target);
		float mana = props(player).getCurrentMana();
		// The floats 0, 0, 1 and then 10, with the dryad standing four blocks along +z.
		toServer(player, 15, data().add(player.k).add(0f).add(0f).add(1f).add(10f).generate());
		// aU reads 15 afterwards, against the 20 that an untouched dryad still reads in the next
		// test.
		assertEquals(15, target.aU());
		assertTrue(props(player).getCurrentMana() < mana);
		ArsMagicaDataReader cast = new ArsMagicaDataReader(packets(player, 2).get(0).data);
		for (int expected : new int[] {SpellList.chainLightning.cj, player.k, target.k}) assertEquals(expected, cast.getInt());
	}

	@Test
	void packetsNamingAnotherPlayerChangeNothing() {
		iq other = login();
		EntityDryad target = new EntityDryad(player.p);
		target.b(player.t, 64, player.v + 4);
		player.p.d(target);
		props(player).setMagicLevel(5);
		player.ce = 12;
		// Four packets sent by the other player but naming this player's k: ids 3, 1, 2 and 15.
		// None of them may change this player's level or casting mode, the dryad, or send this
		// player a packet 2.
		toServer(other, 3, data().add(player.k).generate());
		toServer(other, 1, data().add(0).add(player.k).generate());
		toServer(other, 2, data().add(SpellList.firebolt.cj).add(player.k).add(player.k).add(1.0).add(2.0).add(3.0).generate());
		toServer(other, 15, data().add(player.k).add(0f).add(0f).add(1f).add(10f).generate());
		assertEquals(5, props(player).getMagicLevel());
		assertEquals(1, props(player).getCastingMode());
		assertEquals(20, target.aU());
		assertTrue(packets(player, 2).isEmpty());
	}

	@Test
	void betaParticlesFromAPlayerNotOnTheListChangeNothing() {
		// login never makes a beta tester, so the NBT written afterwards still holds index 0 and
		// scale 1.
		toServer(player, 17, data().add(player.k).add(7).add(2).add(3f).add(0.5f).add(true).add(false).add(0.1f).add(0.2f).add(0.3f).generate());
		bq saved = new bq();
		props(player).WriteNBT(saved);
		assertEquals(0, saved.e("BetaParticleIndex"));
		assertEquals(1, saved.getFloat("BetaParticleScale"));
	}

	@Test
	void inscriptionTableTakesTheChosenScroll() {
		TileEntityInscriptionTable table = (TileEntityInscriptionTable) place(ArsMagicaBlocksCommonProxy.inscriptionTable, 3);
		// The table's coordinates, then 0, then the firebolt id; currentScroll must become that
		// same SpellList instance.
		toServer(player, 23, data().add(x).add(64).add(3).add(0).add(SpellList.firebolt.cj).generate());
		assertSame(SpellList.firebolt, table.currentScroll);
	}

	@Test
	void inscriptionTableRenderSideIsSentBack() {
		place(ArsMagicaBlocksCommonProxy.inscriptionTable, 4);
		// A second table right behind the first at z 5. The reply must still name the z 4 table's
		// coordinates, followed by 0 and true.
		place(ArsMagicaBlocksCommonProxy.inscriptionTable, 5);
		toServer(player, 24, data().add(0).add(x).add(64).add(4).add(player.k).generate());
		ArsMagicaDataReader reply = new ArsMagicaDataReader(packets(player, 24).get(0).data);
		for (int expected : new int[] {x, 64, 4, 0}) assertEquals(expected, reply.getInt());
		assertTrue(reply.getBoolean());
	}
}
