// Stand-in for Minecraft's math helper (MathHelper).
package unnamed;

public class ke {
	public static float a(double value) {
		return (float) Math.sqrt(value);
	}

	public static float sin(float value) {
		// Exact, unlike Minecraft's table lookup.
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		return (float) Math.cos(value);
	}
}
