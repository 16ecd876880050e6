// Stand-in for Minecraft's minecart (EntityMinecart).
package unnamed;

public class py extends lq {
	public py(yc world) {
		super(world);
	}
}
