// Stand-in for FML's reflection helper (ReflectionHelper).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, int fieldIndex) {
		try {
			// Errors come out as a plain RuntimeException here, not as Forge Mod Loader's
			// UnableToAccessFieldException.
			Field field = classToAccess.getDeclaredFields()[fieldIndex];
			field.setAccessible(true);
			return (T) field.get(instance);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
