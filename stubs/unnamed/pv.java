// Stand-in for Minecraft's boat (EntityBoat).
package unnamed;

public class pv extends lq {
	public pv(yc world) {
		super(world);
	}
}
