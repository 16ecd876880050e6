// Stand-in for FML's language registry (LanguageRegistry).
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry {
	private static final LanguageRegistry instance = new LanguageRegistry();
	public final Map<String, String> strings = new HashMap<String, String>();
	public final Map<Object, String> names = new HashMap<Object, String>();

	public static LanguageRegistry instance() {
		return instance;
	}

	public void addStringLocalization(String key, String value) {
		strings.put(key, value);
	}

	/**
	 * Keys the name by the object itself, unlike FML, which files it under the object's
	 * translation key for en_US.
	 */
	public static void addName(Object objectToName, String name) {
		instance.names.put(objectToName, name);
	}
}
