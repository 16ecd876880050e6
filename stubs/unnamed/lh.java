// Stand-in for Minecraft's damage source (DamageSource).
package unnamed;

public class lh {
	public static final lh a = new lh("inFire"), b = new lh("onFire"), c = new lh("lava"), d = new lh("inWall"), e = new lh("drown"),
			f = new lh("starve"), g = new lh("cactus"), h = new lh("fall"), i = new lh("outOfWorld"), j = new lh("generic"), m = new lh("magic");
	public final String damageType;
	private lq entity;
	private lq indirectEntity;

	public lh(String type) {
		damageType = type;
	}

	private lh(String type, lq entity, lq indirect) {
		this(type);
		this.entity = entity;
		indirectEntity = indirect;
	}

	public static lh a(md mob) {
		return new lh("mob", mob, mob);
	}

	public static lh a(qx player) {
		return new lh("player", player, player);
	}

	public static lh b(md source, md indirect) {
		return new lh("indirectMagic", source, indirect);
	}

	// The entity the damage is credited to.
	public lq getEntity() {
		return indirectEntity;
	}

	public lq getSourceOfDamage() {
		return entity;
	}
}
