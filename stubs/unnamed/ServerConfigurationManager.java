// Stand-in for Minecraft's player list (ServerConfigurationManager); b() saves every player.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
	public final List<iq> playerEntityList = new ArrayList<iq>();
	private final File playersDirectory;

	public ServerConfigurationManager(File playersDirectory) {
		this.playersDirectory = playersDirectory;
		playersDirectory.mkdirs();
	}

	public iq getPlayerForUsername(String name) {
		for (iq player : playerEntityList) if (player.bR.equalsIgnoreCase(name)) return player;
		return null;
	}

	public void b() {
		for (iq player : playerEntityList) {
			bq tag = new bq();
			player.writeToNBT(tag);
			// Writes in place; Minecraft writes a temp file, then renames.
			try (FileOutputStream out = new FileOutputStream(new File(playersDirectory, player.bR + ".dat"))) {
				ca.a(tag, out);
			} catch (IOException e) {
				// A failed write throws; Minecraft logs it and continues.
				throw new RuntimeException(e);
			}
		}
	}

	// Moves the player into the world of that dimension, at the same position; the player trackers hear it.
	public void transferPlayerToDimension(iq player, int dimension) {
		player.travelToDimension(dimension);
	}
}
