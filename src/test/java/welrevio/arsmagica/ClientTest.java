/*
 * Exercises the client side of the mod against the fixture's client player and world. Payloads are
 * fed straight to the client handler registered for the mod's channel. The tests then check the
 * resulting player properties, item tags, tile state, lightning bolts, particles, block rendering,
 * creative tabs and the packet the client sends back to the server.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.buffs.ArsMagicaBuffEffect;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.codechicken.LightningBolt;
import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.entities.EntitySpellProjectile;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleFloatUpward;
import welrevio.arsmagica.proxies.ArsMagicaDataReader;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;
import welrevio.arsmagica.proxies.ArsMagicaServerPacketHandler;
import welrevio.arsmagica.proxies.ClientProxy;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.ItemSpellScrollMagicShield;
import welrevio.arsmagica.spells.ItemSpellScrollMark;
import welrevio.arsmagica.spells.SpellList;

import net.minecraft.client.Minecraft;

import unnamed.NetworkManager;
import unnamed.Packet250CustomPayload;
import unnamed.amq;
import unnamed.aoj;
import unnamed.bbb;
import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class ClientTest {
	private final Minecraft mc = Minecraft.getMinecraft();
	private final qx me = clientPlayer;
	private final yc world = clientWorld;

	private static ArsMagicaDataWriter data() {
		return new ArsMagicaDataWriter();
	}

	private void toClient(int id, ArsMagicaDataWriter data) {
		toClient(id, data.generate());
	}

	/**
	 * The packet is framed by AMCore.proxy.packetSender, so the id byte and payload arrive in the
	 * form the mod sends. The handler is looked up on every call, so a replacement registered on
	 * the channel is the one used.
	 */
	private void toClient(int id, byte[] data) {
		Packet250CustomPayload packet = AMCore.proxy.packetSender.createArsMagicaClientPacket((byte) id, data);
		NetworkRegistry.instance().getPacketHandler(packet.channel, Side.CLIENT).onPacketData(new NetworkManager(), packet, me);
	}

	/**
	 * Spawns an EntityDryad three blocks along x from the player, giving packets a second entity
	 * id to name.
	 */
	private md dryad() {
		md dryad = new EntityDryad(world);
		dryad.b(me.t + 3, me.u, me.v);
		world.d(dryad);
		return dryad;
	}

	@SuppressWarnings("unchecked")
	private static List<ArsMagicaParticle> particles() throws Exception {
		Field field = ClientProxy.class.getDeclaredField("particles");
		field.setAccessible(true);
		return (List<ArsMagicaParticle>) field.get(AMCore.proxy);
	}

	@Test
	void clientPacketsApplyToTheLocalPlayerAndWorld() {
		// Packet 1 carries an entity id and then a mode, and the player's casting mode must become
		// 0.
		toClient(1, data().add(me.k).add(0));
		assertEquals(0, props(me).getCastingMode());
		toClient(3, data().add(true).add(7));
		assertEquals(7, me.ce);
		ur book = new ur(ArsMagicaItemsCommonProxy.spellBook);
		me.bJ.setInventorySlotContents(0, book);
		// Packet 14 names slot 0 and the value 4, which must land in the book's activeSpell tag,
		// so the book has to be in slot 0 before the packet.
		toClient(14, data().add(0).add(4));
		assertEquals(4, book.stackTagCompound.e("activeSpell"));
		// A second AMExtendedProperties for the same player acts as the sender: its getUpdateData
		// payload, sent as packet 16, must set the client's level to 9.
		AMExtendedProperties serverTwin = new AMExtendedProperties(me);
		serverTwin.setMagicLevel(9);
		toClient(16, serverTwin.getUpdateData());
		assertEquals(9, props(me).getMagicLevel());
		toClient(22, data().add(1234));
		// remove both checks the value and clears the key, so the entry does not carry into other
		// tests.
		assertEquals(1234, AMCore.proxy.spellRandomKeys.remove(me.bR));
		world.e(40, 70, 40, ArsMagicaBlocksCommonProxy.inscriptionTable.cm);
		// The table block is placed first so its tile exists; 40, 70, 40 followed by 0 and true
		// must make that tile report RenderAsLeft.
		toClient(24, data().add(40).add(70).add(40).add(0).add(true));
		assertTrue(((TileEntityInscriptionTable) world.q(40, 70, 40)).RenderAsLeft());
		md dryad = dryad();
		// Packet 5 carries byte 64, the player's id twice, the dryad's id, then 3 and 2; the
		// newest entry of the static LightningBolt.boltlist must have damage 3 and type 2.
		toClient(5, data().add((byte) 64).add(me.k).add(me.k).add(dryad.k).add(3).add(2));
		LightningBolt bolt = LightningBolt.boltlist.get(LightningBolt.boltlist.size() - 1);
		assertEquals(3, bolt.damage);
		assertEquals(2, bolt.type);
	}

	@Test
	void lightningBoltsReachTheClient() {
		iq player = login();
		int bolts = LightningBolt.boltlist.size();
		AMCore.proxy.utils.BoltFromPointToPoint(player.p, player.t, 70, 0, player.t + 3, 70, 3);
		// One BoltFromPointToPoint call on player's world must both send packet 5 to that player,
		// with 63 as its leading byte, and add a bolt to the static list.
		assertEquals(63, new ArsMagicaDataReader(packets(player, 5).get(0).data).getByte());
		assertTrue(LightningBolt.boltlist.size() > bolts);
		md dryad = dryad();
		// An entity-to-entity bolt must keep me as its source and carry damage 4.
		AMCore.proxy.utils.BoltFromEntityToEntity(world, me, me, dryad, 4);
		LightningBolt bolt = LightningBolt.boltlist.get(LightningBolt.boltlist.size() - 1);
		assertSame(me, bolt.source);
		assertEquals(4, bolt.damage);
	}

	@Test
	void blockRenderHandlerDrawsTheModsBlocks() {
		amq table = ArsMagicaBlocksCommonProxy.inscriptionTable;
		world.e(44, 70, 44, table.cm);
		// The render call must return true where the table stands and false one block above it,
		// where there is none.
		assertTrue(RenderingRegistry.instance().renderWorldBlock(new bbb(), world, 44, 70, 44, table, table.getRenderType()));
		assertFalse(RenderingRegistry.instance().renderWorldBlock(new bbb(), world, 44, 71, 44, table, table.getRenderType()));
		RenderingRegistry.instance().renderInventoryBlock(new bbb(), table, 0, table.getRenderType());
	}

	@Test
	void particlesLiveOnTheClientOnly() throws Exception {
		// For the world from overworld() the call must give null; for the client world it gives a
		// particle.
		assertNull(AMCore.proxy.spawnParticleEffect(overworld(), "sparkle", 0, 70, 0));
		ArsMagicaParticle rising = AMCore.proxy.spawnParticleEffect(world, "sparkle", 0, 70, 0);
		rising.AddParticleController(new ParticleFloatUpward(rising, 0.1f, 0, 1, false));
		ItemSpellScroll mark = spell(ItemSpellScrollMark.class);
		int count = particles().size();
		// Packet 2 with the mark scroll's id, two entity ids and a position must add exactly four
		// particles.
		toClient(2, data().add(mark.cj).add(me.k).add(me.k).add(me.t).add(me.u).add(me.v));
		assertEquals(count + 4, particles().size());
		EntitySpellProjectile projectile = new EntitySpellProjectile(world, me, SpellList.firebolt, 1, aoj.a(0, 1, 0));
		world.d(projectile);
		List<ArsMagicaParticle> before = new ArrayList<ArsMagicaParticle>(particles());
		mc.runTick();
		projectile.x();
		// before is a copy, so only particles added by this tick and the projectile's update
		// count, and one of them must be named hr_smoke. The rising particle must by now be above
		// 70.
		assertTrue(particles().stream().anyMatch(p -> !before.contains(p) && p.particleName.equals("hr_smoke")));
		assertTrue(rising.u > 70);
		// After fifty more ticks the rising particle must be gone, and no hr_magicsymbol particle
		// may remain.
		for (int i = 0; i < 50; i++) mc.runTick();
		assertFalse(particles().contains(rising));
		assertEquals(0, particles().stream().filter(p -> p.particleName.equals("hr_magicsymbol")).count());
	}

	// The server's cast reaches the client, where the shield's ring circles its own player at the default distance.
	@Test
	void magicShieldRingCirclesTheCaster() throws Exception {
		// The buff goes directly on the client player, with 600 and 0, while the cast itself
		// happens on clientPlayerOnServer.
		me.d(new ArsMagicaBuffEffect(ArsMagicaBuffs.magicShield, 600, 0));
		iq caster = clientPlayerOnServer;
		props(caster).setMagicLevel(50);
		props(caster).setCurrentMana(props(caster).getMaxMana());
		hold(caster, new ur(spell(ItemSpellScrollMagicShield.class)));
		caster.useHeldItem();
		mc.runTick();
		List<ArsMagicaParticle> ring = particles().stream().filter(p -> p.particleName.equals("hr_magicsymbol")).toList();
		assertEquals(50, ring.size());
		// There must be exactly 50 ring particles, each at horizontal distance 1 from me to within
		// 1e-6.
		for (ArsMagicaParticle p : ring) assertEquals(1, Math.hypot(p.t - me.t, p.v - me.v), 1e-6);
		// Angles are rounded to quarter-radian buckets, about 25 round a full circle. More than 10
		// distinct buckets means the ring is spread round the player rather than bunched.
		assertTrue(ring.stream().map(p -> Math.round(Math.atan2(p.v - me.v, p.t - me.t) * 4)).distinct().count() > 10);
		double x = ring.get(0).t;
		mc.runTick();
		// One more tick must move the first particle, which shows the ring turns.
		assertNotEquals(x, ring.get(0).t);
		me.bm.remove(ArsMagicaBuffs.magicShield.H);
		mc.runTick();
	}

	@Test
	void betaParticleSettingsAreSentToTheServer() {
		NetworkRegistry registry = NetworkRegistry.instance();
		String channel = ArsMagicaServerPacketHandler.serverPacketChannel;
		IPacketHandler real = registry.getPacketHandler(channel, Side.SERVER);
		List<byte[]> sent = new ArrayList<byte[]>();
		// A lambda takes the server handler's place on the channel to capture what the client
		// sends, and finally puts the real one back even if the send throws.
		registry.registerChannel((manager, packet, player) -> sent.add(packet.data), channel, Side.SERVER);
		try {
			toClient(17, data());
		} finally {
			registry.registerChannel(real, channel, Side.SERVER);
		}
		// The first captured byte must be 17. Read with ArsMagicaDataReader, the same bytes must
		// give the player's id and then the three beta particle settings from AMCore.config, in
		// that order.
		assertEquals(17, sent.get(0)[0]);
		ArsMagicaDataReader settings = new ArsMagicaDataReader(sent.get(0));
		assertEquals(me.k, settings.getInt());
		assertEquals(AMCore.config.getBetaParticleIndex(), settings.getInt());
		assertEquals(AMCore.config.getBetaParticleBehaviour(), settings.getInt());
		assertEquals(AMCore.config.getBetaParticleScale(), settings.getFloat());
	}

	@Test
	void creativeTabsShowTheModsItems() {
		assertEquals(SpellList.firebolt.cj, AMCore.proxy.AMCreativeTab_Spells.getIconItemIndex());
		assertEquals(ArsMagicaItemsCommonProxy.spellBook.cj, AMCore.proxy.AMCreativeTab_Items.getIconItemIndex());
		assertEquals(ArsMagicaBlocksCommonProxy.inscriptionTable.cm, AMCore.proxy.AMCreativeTab_Blocks.getIconItemIndex());
		assertEquals("Spells", AMCore.proxy.AMCreativeTab_Spells.getTranslatedTabLabel());
		// Every spell in SpellList.allSpells must show on the spells tab; single items and blocks
		// are checked against their own tabs.
		for (ItemSpellScroll spell : SpellList.allSpells) assertSame(AMCore.proxy.AMCreativeTab_Spells, spell.tabToDisplayOn);
		assertSame(AMCore.proxy.AMCreativeTab_Items, ArsMagicaItemsCommonProxy.keystone.tabToDisplayOn);
		assertSame(AMCore.proxy.AMCreativeTab_Blocks, ArsMagicaBlocksCommonProxy.archmagePodium.displayOnCreativeTab);
	}
}
