// Stand-in for Minecraft's tile entity render dispatcher (TileEntityRenderer); nothing is drawn.
package unnamed;

public class bdw {
	public static final bdw a = new bdw();

	public void a(any tile, double x, double y, double z, float partialTick) {
	}
}
