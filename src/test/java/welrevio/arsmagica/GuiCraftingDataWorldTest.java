package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;
import static welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;

import welrevio.arsmagica.blocks.tileentities.InventoryArsMagica;
import welrevio.arsmagica.entities.*;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.spells.ITieredSpell;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;
import welrevio.arsmagica.worldgen.AMVillageCreationHandler;
import welrevio.arsmagica.worldgen.ComponentMageHouse;


import unnamed.Container;
import unnamed.amq;
import unnamed.in;
import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;
import unnamed.yy;

public class GuiCraftingDataWorldTest {
	private final iq player = login();
	private final int x = (int) Math.floor(player.t) + 2;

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
			player.openContainer = null;
			assertTrue(player.useHeldItemOn(x, 64, z, 1));
			assertInstanceOf(Container.class, player.openContainer);
			containers.add(player.openContainer.getClass());
		}
		assertEquals(machines.length, containers.size());
	}

	@Test
	void guiIdWithTheWrongTileGivesNull() {
		player.p.e(x, 64, 0, essenceRefiner.cm);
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
		GameRegistry.onItemCrafted(player, book, grid);
		assertEquals(SpellList.firebolt.cj, book.stackTagCompound.e("spell0"));
		ItemSpellScroll tiered = null;
		for (ItemSpellScroll spell : SpellList.allSpells) if (spell instanceof ITieredSpell) tiered = spell;
		qx client = clientPlayer;
		for (qx crafter : new qx[] {player, client}) GameRegistry.onItemCrafted(crafter, new ur(tiered), grid);
		assertNull(player.stats.get(AMAchievements.HighArsMagica.e));
		assertEquals(1, client.stats.remove(AMAchievements.HighArsMagica.e));
	}

	@Test
	void perWorldDataIsWrittenThenReadBack() {
		int seed = AMCore.proxy.GetSpellRecipeRandomSeed(player), towerX = AMCore.structureGen.getArchmageTowerX();
		File data = new File(runFolder, "world/welrevio.arsmagica.dat");
		data.delete();
		AMCore.dataHandler.SetPendingWrite();
		tick(1);
		assertTrue(data.isFile());
		AMCore.proxy.spellRandomKeys.remove(player.bR);
		AMCore.structureGen.setArchmageTowerX(towerX + 7);
		AMCore.dataHandler.SetPendingRead();
		tick(1);
		assertEquals(seed, AMCore.proxy.spellRandomKeys.get(player.bR));
		assertEquals(towerX, AMCore.structureGen.getArchmageTowerX());
	}

	@Test
	void archmageTowerIsTriedEveryFifthCallWhileNoneExists() {
		AMCore.structureGen.setHasGeneratedArchmageTower(false);
		int guardians = count(overworld(), EntityTowerGuardian.class);
		AMCore.proxy.AMWGenTicks = 0;
		for (int call = 1; call <= 5; call++) {
			assertFalse(AMCore.structureGen.getHasGeneratedArchmageTower());
			AMCore.proxy.handleArchmageSpawn();
		}
		assertTrue(AMCore.structureGen.getHasGeneratedArchmageTower());
		in world = overworld();
		assertEquals(amq.w.cm, world.a(AMCore.structureGen.getArchmageTowerX(), AMCore.structureGen.getArchmageTowerY(), AMCore.structureGen.getArchmageTowerZ()));
		assertEquals(1, count(world, EntityTowerGuardian.class) - guardians);
	}

	@Test
	void worldGeneratorsRunForANewChunk() {
		in world = overworld();
		for (int bx = 0; bx < 16; bx++) for (int by = 5; by <= 30; by++) for (int bz = 0; bz < 16; bz++) world.e(-800 + bx, by, -800 + bz, amq.w.cm);
		int calls = AMCore.proxy.AMWGenTicks;
		GameRegistry.generateWorld(-50, -50, world);
		assertNotEquals(calls, AMCore.proxy.AMWGenTicks);
		int ore = 0;
		for (int bx = 0; bx < 16; bx++) for (int by = 5; by <= 30; by++) for (int bz = 0; bz < 16; bz++) if (world.a(-800 + bx, by, -800 + bz) == amq.as.cm) ore++;
		assertTrue(ore > 0);
	}

	@Test
	void mobsSpawnInTheirBiomes() throws Exception {
		Set<Class> spawned = new HashSet<Class>();
		for (Object[] spawn : EntityRegistry.spawns) {
			if (!((Class) spawn[0]).getName().startsWith("welrevio")) continue;
			assertTrue(((yy[]) spawn[5]).length > 0);
			md mob = (md) ((Class) spawn[0]).getConstructor(yc.class).newInstance(player.p);
			assertNotNull(props(mob));
			spawned.add((Class) spawn[0]);
		}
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
		assertTrue(((ComponentMageHouse) pieces.get(0)).addComponentParts(player.p, new Random()));
		assertEquals(1, count(player.p, EntityMageVillager.class) - mages);
	}
}
