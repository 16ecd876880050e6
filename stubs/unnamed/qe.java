// Stand-in for Minecraft's hostile mob (EntityMob).
package unnamed;

public class qe extends md {
	public qe(yc world) {
		super(world);
	}
}
