// Stand-in for Minecraft's damage source (DamageSource); sources are told apart by identity.
package unnamed;

public class lh {
	public static final lh a = new lh(), b = new lh(), e = new lh(), g = new lh(), h = new lh(), i = new lh(), j = new lh(), m = new lh();

	public static lh a(md mob) {
		// Keeps no attacker; Minecraft's source records the mob.
		return new lh();
	}

	public static lh a(qx player) {
		return new lh();
	}

	public static lh b(md source, md indirect) {
		return new lh();
	}
}
