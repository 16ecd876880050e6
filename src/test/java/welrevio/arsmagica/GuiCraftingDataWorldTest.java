package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;
import static welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.server.StandInServer;

import welrevio.arsmagica.blocks.tileentities.InventoryArsMagica;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.entities.*;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.ItemSpellScrollFireBall;
import welrevio.arsmagica.spells.SpellList;
import welrevio.arsmagica.worldgen.AMVillageCreationHandler;
import welrevio.arsmagica.worldgen.ComponentMageHouse;


import unnamed.Container;
import unnamed.amq;
import unnamed.bq;
import unnamed.ca;
import unnamed.in;
import unnamed.iq;
import unnamed.md;
import unnamed.ur;
import unnamed.yc;
import unnamed.yy;

public class GuiCraftingDataWorldTest {
	private final iq player = login();
	private final int x = (int) Math.floor(player.t) + 2;

	/**
	 * Counts entries of world.e that are instances of type, subclasses included. Tests compare
	 * counts taken before and after, so entities already present do not matter.
	 */
	private static int count(yc world, Class type) {
		return (int) world.e.stream().filter(type::isInstance).count();
	}

	@Test
	void eachMachineOpensItsContainer() {
		amq[] machines = {inscriptionTable, arcaneEmpowermentTable, essenceRefiner, blockCaster, magicFabricator, essenceConduit, calefactor,
				keystoneReceptacle, astralBarrier, seerStone, keystoneChest};
		Set<Class> containers = new HashSet<Class>();
		for (int z = 0; z < machines.length; z++) {
			player.p.e(x, 64, z, machines[z].cm);
			// openContainer is cleared before each use, so a container left over from the previous
			// machine cannot pass the check.
			player.openContainer = null;
			assertTrue(player.useHeldItemOn(x, 64, z, 1));
			assertInstanceOf(Container.class, player.openContainer);
			containers.add(player.openContainer.getClass());
		}
		// The set's size must equal the machine count, so no two machines share a container class.
		assertEquals(machines.length, containers.size());
	}

	@Test
	void guiIdWithTheWrongTileGivesNull() {
		player.p.e(x, 64, 0, essenceRefiner.cm);
		// With an essenceRefiner at z 0, every other listed id must give null. Id 3 gives a
		// container only at z 0 and null at z 1, where no block was placed.
		for (int id : new int[] {1, 2, 4, 6, 7, 8, 9, 10, 12, 13, 14}) assertNull(AMCore.proxy.getServerGuiElement(id, player, player.p, x, 64, 0), "id " + id);
		assertNull(AMCore.proxy.getServerGuiElement(3, player, player.p, x, 64, 1));
		assertNotNull(AMCore.proxy.getServerGuiElement(3, player, player.p, x, 64, 0));
	}

	@Test
	void craftedBookKeepsTheTagAndTieredSpellGrantsTheAchievementOnTheClient() {
		InventoryArsMagica grid = new InventoryArsMagica(9);
		ur old = new ur(ArsMagicaItemsCommonProxy.spellBook), book = new ur(ArsMagicaItemsCommonProxy.spellBook);
		old.setTagCompound(new unnamed.bq());
		old.stackTagCompound.a("spell0", SpellList.firebolt.cj);
		grid.setInventorySlotContents(4, old);
		// The old book's tag, with spell0 set to the firebolt id, must be copied onto the newly
		// crafted book.
		GameRegistry.onItemCrafted(player, book, grid);
		assertEquals(SpellList.firebolt.cj, book.stackTagCompound.e("spell0"));
		clientWorld.e(60, 70, 60, inscriptionTable.cm);
		TileEntityInscriptionTable table = (TileEntityInscriptionTable) clientWorld.q(60, 70, 60);
		Container container = (Container) AMCore.proxy.getServerGuiElement(1, clientPlayer, clientWorld, 60, 70, 60);
		// For each scroll, the achievement must still be missing, three redRune stacks go in, and
		// clicking OUTPUT must hand back the scroll and empty the three rune slots.
		for (ItemSpellScroll scroll : new ItemSpellScroll[] {SpellList.firebolt, spell(ItemSpellScrollFireBall.class)}) {
			assertNull(clientPlayer.stats.get(AMAchievements.HighArsMagica.e));
			for (int i = 0; i < 3; i++) table.inventory.setInventorySlotContents(i, new ur(ArsMagicaItemsCommonProxy.redRune));
			table.setCurrentScroll(scroll);
			assertSame(scroll, container.slotClick(TileEntityInscriptionTable.OUTPUT, 0, 1, clientPlayer).b());
			for (int i = 0; i < 3; i++) assertNull(table.inventory.getStackInSlot(i));
		}
		// The achievement must be recorded once, after both scrolls; remove also clears it for
		// later tests.
		assertEquals(1, clientPlayer.stats.remove(AMAchievements.HighArsMagica.e));
	}

	// The README's start, run twice in one folder: the first run records the tower and both seeds, a second with one player keeps them all.
	@Test
	void perWorldDataOutlivesARestart() throws Exception {
		File folder = Files.createTempDirectory("am-restart").toFile(), data = new File(folder, "run/world/welrevio.arsmagica.dat");
		start(folder, "Alice", "Bob");
		byte[] first = Files.readAllBytes(data.toPath());
		bq saved = ca.a(new FileInputStream(data));
		// The first run, with two players, must record the tower flag and two spell random keys.
		assertTrue(saved.n("HasGeneratedArchmageTower"));
		assertEquals(2, saved.getCompoundTag("spell_random_keys").e("num_keys"));
		start(folder, "Bob");
		// The second run, with only one of those players, must leave the file byte for byte the
		// same, so nothing was lost or generated again.
		assertArrayEquals(first, Files.readAllBytes(data.toPath()));
	}

	private static void start(File folder, String... players) throws Exception {
		List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), StandInServer.class.getName()));
		command.addAll(List.of(players));
		Process run = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Output is discarded and stdin closed at once; the run must exit with code 0.
		run.getOutputStream().close();
		assertEquals(0, run.waitFor());
	}

	@Test
	void archmageTowerIsTriedEveryFifthCallWhileNoneExists() {
		AMCore.structureGen.setHasGeneratedArchmageTower(false);
		int guardians = count(overworld(), EntityTowerGuardian.class);
		// With the flag false and AMWGenTicks at 0, the check before each call shows calls 1 to 4
		// build nothing, and after the fifth a tower must exist.
		AMCore.proxy.AMWGenTicks = 0;
		for (int call = 1; call <= 5; call++) {
			assertFalse(AMCore.structureGen.getHasGeneratedArchmageTower());
			AMCore.proxy.handleArchmageSpawn();
		}
		assertTrue(AMCore.structureGen.getHasGeneratedArchmageTower());
		in world = overworld();
		// The recorded base block must be amq.w, which is what BuildArchmageTower puts at dy 0 in
		// the centre.
		assertEquals(amq.w.cm, world.a(AMCore.structureGen.getArchmageTowerX(), AMCore.structureGen.getArchmageTowerY(), AMCore.structureGen.getArchmageTowerZ()));
		assertEquals(1, count(world, EntityTowerGuardian.class) - guardians);
	}

	// The server's start makes the chunks round spawn and runs the generators on them: ore in the stone.
	@Test
	void serverStartGeneratesTheSpawnArea() {
		in world = overworld();
		int ore = 0;
		// Counts amq.as blocks for x and z from -16 to 31 and y from 5 to 30, the heights the
		// decorator uses; at least one must be found.
		for (int bx = -16; bx < 32; bx++) for (int by = 5; by <= 30; by++) for (int bz = -16; bz < 32; bz++) if (world.a(bx, by, bz) == amq.as.cm) ore++;
		assertTrue(ore > 0);
	}

	@Test
	void mobsSpawnInTheirBiomes() throws Exception {
		Set<Class> spawned = new HashSet<Class>();
		for (Object[] spawn : EntityRegistry.spawns) {
			if (!((Class) spawn[0]).getName().startsWith("welrevio")) continue;
			// Each of the mod's spawn entries must have a non-empty yy[] at index 5 and be
			// constructible from a world, with properties attached.
			assertTrue(((yy[]) spawn[5]).length > 0);
			md mob = (md) ((Class) spawn[0]).getConstructor(yc.class).newInstance(player.p);
			assertNotNull(props(mob));
			spawned.add((Class) spawn[0]);
		}
		// Exactly these eight classes are registered to spawn. EntitySummonedSkeleton is not among
		// them but must be registered under the name SummonedSkeleton.
		assertEquals(Set.of(EntityWisp.class, EntityDryad.class, EntityHecate.class, EntityManaElemental.class, EntityManaCreeper.class,
				EntityWaterElemental.class, EntityLightMage.class, EntityDarkMage.class), spawned);
		assertEquals(EntitySummonedSkeleton.class, EntityRegistry.classesByName.get("SummonedSkeleton"));
	}

	@Test
	void mageVillagersTradeRunesAndGetAHouse() {
		int profession = AMCore.config.getConfigurableEntityID("mage_villager_profession_id", 0);
		assertNotNull(VillagerRegistry.instance().villagerSkins.get(profession));
		List trades = new ArrayList();
		for (VillagerRegistry.IVillageTradeHandler handler : VillagerRegistry.instance().tradeHandlers.get(profession))
			handler.manipulateTradesForVillager(new EntityMageVillager(player.p), trades, new Random());
		assertEquals(1, trades.size());
		List pieces = new ArrayList();
		for (VillagerRegistry.IVillageCreationHandler handler : VillagerRegistry.instance().creationHandlers)
			if (handler instanceof AMVillageCreationHandler) pieces.add(handler.buildComponent(null, null, pieces, new Random(), x, 64, 20, 0, 0));
		int mages = count(player.p, EntityMageVillager.class);
		// Building the house must report true and spawn exactly one EntityMageVillager.
		assertTrue(((ComponentMageHouse) pieces.get(0)).addComponentParts(player.p, new Random()));
		assertEquals(1, count(player.p, EntityMageVillager.class) - mages);
	}
}
