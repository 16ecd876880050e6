// Stand-in for FML's pre-initialization event (FMLPreInitializationEvent).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File configFile) {
		this.configFile = configFile;
	}

	public File getSuggestedConfigurationFile() {
		// Gives back the file passed to the constructor, unlike FML, which builds it from the
		// config folder and the mod id.
		return configFile;
	}
}
