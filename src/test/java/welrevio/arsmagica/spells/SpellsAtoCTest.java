/*
 * Casts each scroll from Accelerate to Clarivoyance once in its common case and checks its effect
 * and charge, using SpellTestBase's helpers and fresh level-20 player. Most casts run in mode 0
 * from a 5000 mana pool, so the asserted mana is 5000 minus the scroll's cost. Chain lightning
 * instead starts from a client-side caster and reaches the server through packet 15.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;

import net.minecraft.client.Minecraft;

import unnamed.Packet250CustomPayload;
import unnamed.amq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class SpellsAtoCTest extends SpellTestBase {
	@Test
	void accelerateTicksBlocksAroundTheChannellerForManaEachTick() {
		hold(ItemSpellScrollAccelerate.class);
		for (int dx = -2; dx <= 2; dx++) block(dx, 64, 2, amq.aC);
		// 20 ticks at 2.5 comes to 50, leaving 4950. The five amq.aC blocks at z 2 must gain some
		// h value between them.
		channel(20);
		int grown = 0;
		for (int dx = -2; dx <= 2; dx++) grown += world.h(x + dx, 64, 2);
		assertTrue(grown > 0);
		assertEquals(4950, mana(), 0.01);
	}

	@Test
	void agilityBuffsTheCasterAtAir() {
		hold(ItemSpellScrollAgility.class);
		player.useHeldItem();
		assertTrue(has(player, ArsMagicaBuffs.agility));
		assertEquals(4900, mana(), 0.01);
	}

	@Test
	void aquaPutsWaterOnTheBlock() {
		hold(ItemSpellScrollAqua.class);
		assertTrue(castAtFloor(3));
		assertEquals(amq.D.cm, blockAt(0, 64, 3));
	}

	@Test
	void arcaneBoltHurtsTheCreatureItHits() {
		hold(ItemSpellScrollArcaneBolt.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		assertEquals(17, target.aU());
	}

	@Test
	void arcticWindSlowsWhatIsInFrontAfterItsWarmUp() {
		hold(ItemSpellScrollArcticWind.class);
		md target = creature(3);
		player.useHeldItem();
		// After 20 ticks the target still lacks frostSlowed; the 21st tick applies it.
		ModFixture.tick(20);
		assertFalse(has(target, ArsMagicaBuffs.frostSlowed));
		ModFixture.tick(1);
		player.stopUsingItem();
		assertTrue(has(target, ArsMagicaBuffs.frostSlowed));
	}

	@Test
	void blinkMovesTheCasterTenBlocksAlongItsLook() {
		hold(ItemSpellScrollBlink.class);
		player.useHeldItem();
		assertEquals(10.5, player.v, 1e-9);
		// The blink moves along z only: v rises by 10 while t stays at x + 0.5.
		assertEquals(x + 0.5, player.t, 1e-9);
	}

	@Test
	void breathOfTheSkyLaunchesWhatIsNearTheImpact() {
		hold(ItemSpellScrollBreathOfTheSky.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		// The target's x is 1.45 after the impact, and no packet 6 reaches the caster.
		assertEquals(1.45, target.x, 1e-9);
		assertTrue(ModFixture.packets(player, 6).isEmpty());
	}

	@Test
	void callRainStartsRain() {
		hold(ItemSpellScrollCallRain.class);
		// The finally runs K().b(false) even when the assertion fails, because the world is shared
		// with later tests.
		try {
			player.useHeldItem();
			assertTrue(world.K().isRaining());
		} finally {
			world.K().b(false);
		}
	}

	// The client aims (packet 15); the server strikes the entity along the look and charges.
	@Test
	void chainLightningCastOnTheClientStrikesOnTheServer() {
		yc client = Minecraft.getMinecraft().theWorld;
		// A second client-side player with the server player's name and k at its position, so the
		// server attributes packet 15 to player.
		qx clientCaster = new qx(client, player.bR);
		clientCaster.k = player.k;
		clientCaster.b(player.t, player.u, player.v);
		client.d(clientCaster);
		md target = creature(5);
		// A client copy of the target with the same k and position, so the aim made on the client
		// names the server-side creature.
		md seen = new md(client);
		seen.k = target.k;
		seen.b(target.t, target.u, target.v);
		client.d(seen);
		AMCore.proxy.ExtendedPropertiesFor(clientCaster).setCurrentMana(500);
		clientCaster.bJ.setInventorySlotContents(0, new ur(SpellList.chainLightning));
		qx clientPlayer = Minecraft.getMinecraft().thePlayer;
		// Swapped in as thePlayer for the use only. The finally restores the fixture's client
		// player and removes both added client entities, so other tests see the client world
		// unchanged.
		Minecraft.getMinecraft().thePlayer = clientCaster;
		try {
			clientCaster.useHeldItem();
		} finally {
			Minecraft.getMinecraft().thePlayer = clientPlayer;
			client.e.remove(clientCaster);
			client.e.remove(seen);
		}
		// The creature goes from 20 to 15, as in ServerPacketsTest, and the charge of 160 comes
		// off the server player's 5000, not the client caster's 500.
		assertEquals(15, target.aU());
		assertEquals(4840, mana(), 0.01);
	}

	@Test
	void channelEssenceChargesNearbyPowerBlocks() {
		hold(ItemSpellScrollChannelEssence.class);
		block(2, 64, 2, ArsMagicaBlocksCommonProxy.essenceNexus);
		TileEntityArsMagicaPowerInteraction nexus = (TileEntityArsMagicaPowerInteraction)world.q(x + 2, 64, 2);
		player.useHeldItem();
		ModFixture.tick(10);
		// No power after 10 ticks; the eleventh tick adds 10.
		assertEquals(0, nexus.power, 1e-6);
		ModFixture.tick(1);
		player.stopUsingItem();
		assertEquals(10, nexus.power, 1e-6);
	}

	@Test
	void charmCharmsTheCreatureItHits() {
		hold(ItemSpellScrollCharm.class);
		md target = creature(4);
		player.useHeldItem();
		fly();
		assertTrue(has(target, ArsMagicaBuffs.charmed));
	}

	// Mode 2 points the client at the caster's mark: its coordinates end packet 2.
	@Test
	void clarivoyanceSendsTheMarkToClients() {
		hold(ItemSpellScrollClarivoyance.class);
		props.SetHasUnlockedAugmented(true);
		props.setCastingMode(2);
		// The mark is set before the cast. The last packet 2 sent must end with its three
		// coordinates as big-endian ints, the ByteBuffer default.
		props.SetMarkLocation(123, 70, -45, 0);
		player.useHeldItem();
		List<Packet250CustomPayload> sent = ModFixture.packets(player, 2);
		byte[] data = sent.get(sent.size() - 1).data;
		ByteBuffer tail = ByteBuffer.wrap(data, data.length - 12, 12);
		assertArrayEquals(new int[]{123, 70, -45}, new int[]{tail.getInt(), tail.getInt(), tail.getInt()});
		// Mode-2 Clarivoyance costs 40.
		assertEquals(4960, mana(), 0.01);
	}
}
