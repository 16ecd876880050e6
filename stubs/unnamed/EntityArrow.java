// Stand-in for Minecraft's arrow (EntityArrow).
package unnamed;

public class EntityArrow extends lq {
	public EntityArrow(yc world) {
		super(world);
	}
}
