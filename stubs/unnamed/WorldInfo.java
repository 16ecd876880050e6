// Stand-in for Minecraft's world info (WorldInfo): rain, time and spawn point.
package unnamed;

public class WorldInfo {
	public boolean raining;
	public long worldTime;
	public int spawnX, spawnY = 64, spawnZ;

	public void b(boolean raining) {
		this.raining = raining;
	}

	public boolean isRaining() {
		return raining;
	}
}
