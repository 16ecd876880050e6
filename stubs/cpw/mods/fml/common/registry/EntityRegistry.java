// Stand-in for FML's entity registry (EntityRegistry): ids, names and spawn entries.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.me;
import unnamed.yy;

public class EntityRegistry {
	public static final Map<String, Class> classesByName = new HashMap<String, Class>();
	public static final Map<Integer, Class> classesByGlobalID = new HashMap<Integer, Class>();
	public static final Map<Class, Integer> modEntityIDs = new HashMap<Class, Integer>();
	public static final Map<Integer, int[]> eggColours = new HashMap<Integer, int[]>();
	// Each spawn entry: class, weight, min, max, creature type, biomes.
	public static final List<Object[]> spawns = new ArrayList<Object[]>();

	public static void registerGlobalEntityID(Class entityClass, String name, int id) {
		classesByName.put(name, entityClass);
		classesByGlobalID.put(id, entityClass);
	}

	public static void registerGlobalEntityID(Class entityClass, String name, int id, int primaryColour, int secondaryColour) {
		registerGlobalEntityID(entityClass, name, id);
		eggColours.put(id, new int[] {primaryColour, secondaryColour});
	}

	public static void registerModEntity(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		classesByName.put(name, entityClass);
		modEntityIDs.put(entityClass, id);
	}

	public static void addSpawn(Class entityClass, int weight, int min, int max, me type, yy... biomes) {
		spawns.add(new Object[] {entityClass, weight, min, max, type, biomes});
	}

	public static void addSpawn(String entityName, int weight, int min, int max, me type, yy... biomes) {
		Class entityClass = classesByName.get(entityName);
		if (entityClass != null) addSpawn(entityClass, weight, min, max, type, biomes);
	}
}
