// Stand-in for Minecraft's block coordinate triple (ChunkCoordinates).
package unnamed;

public class s {
	public int a, b, c;

	public s(int x, int y, int z) {
		a = x;
		b = y;
		c = z;
	}
}
