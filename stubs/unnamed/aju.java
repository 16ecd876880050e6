// Stand-in for Minecraft's directional block (BlockDirectional); the low two metadata bits are the direction.
package unnamed;

public class aju extends amq {
	public aju(int id) {
		super(id);
		setPassable();
	}

	public static int e(int meta) {
		return meta & 3;
	}
}
