/*
 * Checks what loading, starting and stopping the mod leave behind. After load it checks the
 * language names, recipes, tile entities, trackers, handlers and world generators. Once the server
 * runs it checks the five commands, and after the stopping event it checks the config file and the
 * summons' L flag. All three tests share the single ModFixture load, so they read the static
 * registries that load filled rather than loading anything themselves.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.server.StandInServer;

import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.blocks.RecipesInscriptionTable;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.entities.EntitySummonedSkeleton;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.ServerCommandManager;
import unnamed.in;

public class LifeCycleTest {
	/**
	 * Config path under the fixture's run folder. The stopping test deletes it and expects the
	 * stopping handler to write it again.
	 */
	private static final File config = new File(ModFixture.runFolder, "config/ArsMagica.cfg");

	@Test
	void loadRegistersTheModsParts() {
		assertTrue(config.isFile());
		LanguageRegistry names = LanguageRegistry.instance();
		assertEquals("Inscription Table", names.names.get(ArsMagicaBlocksCommonProxy.inscriptionTable));
		assertEquals("Spell Book", names.names.get(ArsMagicaItemsCommonProxy.spellBook));
		// Every scroll in SpellList must be registered under exactly the name its SpellScrollName
		// gives, so a listed scroll without a matching registered name fails here.
		for (ItemSpellScroll spell : SpellList.allSpells) assertEquals(spell.SpellScrollName(), names.names.get(spell));
		assertFalse(RecipesInscriptionTable.Inscription().recipes.isEmpty());
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityInscriptionTable.class));
		assertTrue(GameRegistry.playerTrackers.contains(AMCore.instance));
		assertTrue(GameRegistry.craftingHandlers.contains(AMCore.craftingHandler));
		assertTrue(GameRegistry.worldGenerators.containsAll(List.of(AMCore.structureGen, AMCore.oreGen)));
		assertNotNull(AMAchievements.HighArsMagica);
	}

	@Test
	void serverStartRegistersTheCommands() {
		assertTrue(((ServerCommandManager) ModFixture.server.getCommandManager()).getCommands().keySet()
				.containsAll(List.of("setmagiclevel", "unlockallspells", "setspellknown", "unlockaugmentedcasting", "setaffinity")));
	}

	@Test
	void serverStopSavesConfigAndKillsSummons() throws Exception {
		// Deleting first makes the final isFile check show that the stopping handler wrote the
		// file, not the earlier load.
		config.delete();
		EntitySummonedSkeleton[] summons = new EntitySummonedSkeleton[2];
		// One summon goes into each of the first two entries of server.c, so the handler has to
		// reach both, not just the first.
		for (int i = 0; i < 2; i++) {
			in world = ModFixture.server.c[i];
			world.d(summons[i] = new EntitySummonedSkeleton(world));
		}
		// Invokes the method that the loaded mod instance marks with Mod.ServerStopping, passing
		// it a new event.
		StandInServer.call(ModFixture.mod, Mod.ServerStopping.class, new FMLServerStoppingEvent());
		assertTrue(summons[0].L && summons[1].L);
		assertTrue(config.isFile());
	}
}
