// Stand-in for Minecraft's potion (Potion); ll.a holds the potions by id H.
package unnamed;

public class ll {
	public static final ll[] a = new ll[256];
	public static final ll p = new ll(14, false, 8356754);
	public static final ll q = new ll(15, true, 2039587);
	public static final ll r = new ll(16, false, 2039713);
	public final int H;

	public ll(int id, boolean bad, int color) {
		// Ignores the flag and color, which Minecraft keeps.
		H = id;
		a[id] = this;
	}
}
