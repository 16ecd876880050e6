// Stand-in for Minecraft's save handler (SaveHandler); field 1 is the world's save folder.
package unnamed;

import java.io.File;

public class ahv {
	private final File a;
	private final File b;

	public ahv(File savesDirectory, String worldName) {
		a = savesDirectory;
		b = new File(savesDirectory, worldName);
		// Minecraft also makes players and data folders.
		b.mkdirs();
	}

	public File getWorldDirectory() {
		return b;
	}
}
