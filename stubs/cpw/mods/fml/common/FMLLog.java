// Stand-in for FML's logger (FMLLog) on java.util.logging.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLLog {
	private static final Logger logger = Logger.getLogger("ForgeModLoader");

	public static void log(Level level, String format, Object... data) {
		// With no arguments the format goes out as given; FML formats it even then.
		logger.log(level, data.length == 0 ? format : String.format(format, data));
	}

	public static void severe(String format, Object... data) {
		log(Level.SEVERE, format, data);
	}

	public static void info(String format, Object... data) {
		log(Level.INFO, format, data);
	}

	public static void fine(String format, Object... data) {
		log(Level.FINE, format, data);
	}

	public static void finer(String format, Object... data) {
		log(Level.FINER, format, data);
	}
}
