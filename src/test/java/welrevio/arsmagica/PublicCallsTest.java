/*
 * Calls public entry points directly: blackoutArmorPiece, RemoveAllArsMagicaBuffs and
 * LookupParticleInfo. It checks both the packet sent and the client-side state. The blackout test
 * uses the fixture's client player, whose server copy shares its k, so the ClientProxy array is
 * the one that changes.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.buffs.ArsMagicaBuffEffect;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ClientProxy;
import welrevio.arsmagica.proxies.CommonProxy;

import net.minecraft.client.Minecraft;

import unnamed.iq;
import unnamed.ll;
import unnamed.lm;
import unnamed.md;

public class PublicCallsTest {
	@Test
	void blackoutArmorPieceReachesThePlayersClient() {
		iq player = clientPlayerOnServer;
		AMCore.proxy.blackoutArmorPiece(player, 1, 40);
		ArsMagicaDataReader packet = new ArsMagicaDataReader(packets(player, 9).get(0).data);
		// Packet 9 carries the player's k, the slot and the count, in that order.
		for (int expected : new int[] {player.k, 1, 40}) assertEquals(expected, packet.getInt());
		int[] blackout = ((ClientProxy) AMCore.proxy).armorBlackout;
		assertEquals(40, blackout[1]);
		// One client tick lowers slot 1 from 40 to 39, so the array counts down once per client
		// tick.
		Minecraft.getMinecraft().runTick();
		assertEquals(39, blackout[1]);
	}

	@Test
	void removeAllArsMagicaBuffsKeepsOtherEffects() {
		md dryad = new EntityDryad(overworld());
		dryad.d(new ArsMagicaBuffEffect(ArsMagicaBuffs.haste, 100, 0));
		dryad.d(new ArsMagicaBuffEffect(ArsMagicaBuffs.trueSight, 100, 0));
		// An effect keyed by ll.p.H must survive the removal while both mod buffs are dropped.
		dryad.d(new lm(ll.p.H, 100, 0));
		AMCore.RemoveAllArsMagicaBuffs(dryad);
		assertEquals(Set.of(ll.p.H), dryad.bm.keySet());
	}

	@Test
	void lookupParticleInfoFindsRegisteredProjectilesOnly() {
		assertSame(CommonProxy.spellProjectileGreen, CommonProxy.LookupParticleInfo(CommonProxy.spellProjectileGreen.GetID()));
		assertSame(CommonProxy.spellProjectileLeaf, CommonProxy.LookupParticleInfo(CommonProxy.spellProjectileLeaf.GetID()));
		// The unknown id -1 gives null rather than throwing.
		assertNull(CommonProxy.LookupParticleInfo(-1));
	}
}
