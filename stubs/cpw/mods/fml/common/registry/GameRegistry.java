// Stand-in for FML's game registry (GameRegistry): keeps what is registered and tells the handlers.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.IWorldGenerator;

import unnamed.IInventory;
import unnamed.amq;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class GameRegistry {
	public static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
	public static final List<IPlayerTracker> playerTrackers = new ArrayList<IPlayerTracker>();
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	public static final List<amq> blocks = new ArrayList<amq>();
	public static final Map<String, Class> tileEntities = new HashMap<String, Class>();
	// Each recipe: the result followed by its inputs as given.
	public static final List<Object[]> recipes = new ArrayList<Object[]>();

	public static void registerCraftingHandler(ICraftingHandler handler) {
		craftingHandlers.add(handler);
	}

	public static void registerPlayerTracker(IPlayerTracker tracker) {
		playerTrackers.add(tracker);
	}

	public static void registerWorldGenerator(IWorldGenerator generator) {
		worldGenerators.add(generator);
	}

	public static void registerBlock(amq block) {
		blocks.add(block);
	}

	public static void registerTileEntity(Class tileEntityClass, String id) {
		tileEntities.put(id, tileEntityClass);
	}

	public static void addRecipe(ur output, Object... params) {
		Object[] recipe = new Object[params.length + 1];
		recipe[0] = output;
		System.arraycopy(params, 0, recipe, 1, params.length);
		recipes.add(recipe);
	}

	/**
	 * Stored exactly like a shaped recipe, so the list cannot tell the two kinds apart; Forge Mod
	 * Loader builds a shapeless recipe instead.
	 */
	public static void addShapelessRecipe(ur output, Object... params) {
		addRecipe(output, params);
	}

	public static void generateWorld(int chunkX, int chunkZ, yc world) {
		// Seeded from the world time, not the world seed, and given a null chunk generator and
		// provider, where Forge Mod Loader passes the world's own.
		long seed = new Random(world.getWorldTime()).nextLong() ^ chunkX * 341873128712L ^ chunkZ * 132897987541L;
		for (IWorldGenerator generator : worldGenerators) generator.generate(new Random(seed), chunkX, chunkZ, world, null, null);
	}

	public static void onItemCrafted(qx player, ur item, IInventory craftMatrix) {
		for (ICraftingHandler handler : craftingHandlers) handler.onCrafting(player, item, craftMatrix);
	}

	public static void onPlayerLogin(qx player) {
		for (IPlayerTracker tracker : playerTrackers) tracker.onPlayerLogin(player);
	}

	public static void onPlayerLogout(qx player) {
		for (IPlayerTracker tracker : playerTrackers) tracker.onPlayerLogout(player);
	}

	public static void onPlayerChangedDimension(qx player) {
		for (IPlayerTracker tracker : playerTrackers) tracker.onPlayerChangedDimension(player);
	}

	public static void onPlayerRespawn(qx player) {
		for (IPlayerTracker tracker : playerTrackers) tracker.onPlayerRespawn(player);
	}
}
