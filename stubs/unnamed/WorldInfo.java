// Stand-in for Minecraft's world info (WorldInfo): rain and time.
package unnamed;

public class WorldInfo {
	public boolean raining;
	public long worldTime;

	public void b(boolean raining) {
		this.raining = raining;
	}

	public boolean isRaining() {
		return raining;
	}
}
