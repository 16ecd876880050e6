// Stand-in for Minecraft's dropped item entity (EntityItem).
package unnamed;

public class EntityItem extends lq {
	public ur item;

	public EntityItem(yc world, double x, double y, double z, ur stack) {
		super(world);
		setSize(0.25F, 0.25F);
		b(x, y, z);
		item = stack;
	}

	/**
	 * Never ages or despawns the item, unlike Minecraft, which removes it after 6000 ticks.
	 */
	public void onUpdate() {
		super.onUpdate();
		if (!E) this.x -= 0.04;
		moveEntity(w, this.x, y);
		w *= 0.98;
		y *= 0.98;
	}
}
