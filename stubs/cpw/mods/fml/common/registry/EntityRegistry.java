// Stand-in for FML's entity registry (EntityRegistry): classes by name and spawn entries.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.me;
import unnamed.yy;

public class EntityRegistry {
	public static final Map<String, Class> classesByName = new HashMap<String, Class>();
	// Each spawn entry: class, weight, min, max, creature type, biomes.
	public static final List<Object[]> spawns = new ArrayList<Object[]>();

	public static void registerGlobalEntityID(Class entityClass, String name, int id) {
		classesByName.put(name, entityClass);
	}

	public static void registerGlobalEntityID(Class entityClass, String name, int id, int primaryColour, int secondaryColour) {
		classesByName.put(name, entityClass);
	}

	/**
	 * Only the name and class are kept; Forge Mod Loader also uses the id and the tracking
	 * settings.
	 */
	public static void registerModEntity(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		classesByName.put(name, entityClass);
	}

	/**
	 * Entries are only collected here; Forge Mod Loader adds each one to the spawn lists of the
	 * given biomes.
	 */
	public static void addSpawn(Class entityClass, int weight, int min, int max, me type, yy... biomes) {
		spawns.add(new Object[] {entityClass, weight, min, max, type, biomes});
	}

	public static void addSpawn(String entityName, int weight, int min, int max, me type, yy... biomes) {
		addSpawn(classesByName.get(entityName), weight, min, max, type, biomes);
	}
}
