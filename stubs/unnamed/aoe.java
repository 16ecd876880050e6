// Stand-in for Minecraft's axis-aligned box (AxisAlignedBB): a, b, c min x, y, z; d, e, f max.
package unnamed;

public class aoe {
	public double a, b, c, d, e, f;

	private aoe(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		a = minX;
		b = minY;
		c = minZ;
		d = maxX;
		e = maxY;
		f = maxZ;
	}

	public static aoe a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new aoe(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public aoe b(double x, double y, double z) {
		return new aoe(a - x, b - y, c - z, d + x, e + y, f + z);
	}

	public boolean intersectsWith(aoe o) {
		// Touching faces count here; Minecraft's test is strict.
		return o.d >= a && o.a <= d && o.e >= b && o.b <= e && o.f >= c && o.c <= f;
	}
}
