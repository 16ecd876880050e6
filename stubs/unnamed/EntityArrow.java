// Stand-in for Minecraft's arrow (EntityArrow): flies on its motion, dropping a little each tick.
package unnamed;

public class EntityArrow extends lq {
	public EntityArrow(yc world, double x, double y, double z) {
		super(world);
		setSize(0.5F, 0.5F);
		b(x, y, z);
	}

	public void onUpdate() {
		super.onUpdate();
		this.x -= 0.05;
		moveEntity(w, this.x, y);
		w *= 0.99;
		this.x *= 0.99;
		y *= 0.99;
	}
}
