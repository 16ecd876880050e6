// Stand-in for Minecraft's world provider (WorldProvider); d() tells a surface world.
package unnamed;

public class WorldProvider {
	public final int dimensionId;

	public WorldProvider(int dimensionId) {
		this.dimensionId = dimensionId;
	}

	public boolean d() {
		return dimensionId == 0;
	}
}
