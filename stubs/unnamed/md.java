// Stand-in for Minecraft's living entity (EntityLiving).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class md extends lq {
	public Object AMExtendedProperties;
	public HashMap bm = new HashMap();
	public int health;
	public int deathTime;
	private final EntitySenses senses = new EntitySenses(this);

	public md(yc world) {
		super(world);
		health = aT();
	}

	public int aT() {
		return 20;
	}

	public int aU() {
		return health;
	}

	public void i(int amount) {
		if (health > 0) health = Math.min(aT(), health + amount);
	}

	public boolean a(lh source, int amount) {
		// No invulnerable ticks or armor; Minecraft applies both.
		if (health <= 0) return false;
		health -= amount;
		if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
		return true;
	}

	protected void fall(float distance) {
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		int damage = (int) Math.ceil(event.distance - 3);
		if (damage > 0) a(lh.h, damage);
	}

	public void d(lm effect) {
		// Replaces any effect of the same id; Minecraft combines them.
		bm.put(effect.getPotionID(), effect);
	}

	public void removePotionEffect(int id) {
		lm effect = (lm) bm.remove(id);
		if (effect != null) effect.effectEnded(this);
	}

	public void by() {
		for (Object id : new ArrayList(bm.keySet())) removePotionEffect((Integer) id);
	}

	public void a(double x, double y, double z) {
		b(x, y, z);
	}

	public void a(lq target, float maxYaw, float maxPitch) {
		double dx = target.t - t, dz = target.v - v;
		double dy = target.u + target.e() - (u + e());
		z = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90;
		A = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI);
	}

	public float e() {
		return O * 0.85F;
	}

	public aoj Z() {
		float cy = ke.cos(-z * 0.017453292F - (float) Math.PI), sy = ke.sin(-z * 0.017453292F - (float) Math.PI);
		float cp = -ke.cos(-A * 0.017453292F), sp = ke.sin(-A * 0.017453292F);
		return aoj.a(sy * cp, sp, cy * cp);
	}

	public aoj getLook(float partialTick) {
		// Ignores partialTick; Minecraft interpolates.
		return Z();
	}

	public mf bC() {
		return mf.a;
	}

	public EntitySenses getEntitySenses() {
		return senses;
	}

	// One tick: potion effects run and run out, the Forge update event is posted, the entity moves.
	public void onUpdate() {
		super.onUpdate();
		for (Object effect : new ArrayList(bm.values())) if (!((lm) effect).onUpdate(this)) removePotionEffect(((lm) effect).getPotionID());
		// Posted after the effects, its cancel ignored; Forge posts it first and stops the tick if
		// cancelled.
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		if (health <= 0 && ++deathTime >= 20) x();
		onLivingUpdate();
	}

	public void onLivingUpdate() {
		x -= 0.08;
		moveEntity(w, x, y);
		x *= 0.98;
		w *= E ? 0.546 : 0.91;
		y *= E ? 0.546 : 0.91;
	}

	protected void writeEntityToNBT(bq tag) {
		tag.a("Health", health);
	}
}
