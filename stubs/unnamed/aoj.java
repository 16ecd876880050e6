// Stand-in for Minecraft's vector (Vec3).
package unnamed;

public class aoj {
	public double c, d, e;

	private aoj(double x, double y, double z) {
		c = x;
		d = y;
		e = z;
	}

	public static aoj a(double x, double y, double z) {
		return new aoj(x, y, z);
	}

	public aoj a() {
		double len = Math.sqrt(c * c + d * d + e * e);
		return len < 1.0E-4 ? new aoj(0, 0, 0) : new aoj(c / len, d / len, e / len);
	}

	public double d(aoj o) {
		double dx = o.c - c, dy = o.d - d, dz = o.e - e;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
