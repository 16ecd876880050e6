// Stand-in for Minecraft's potion effect (PotionEffect): the entity calls onUpdate each tick and effectEnded when it ends or is removed.
package unnamed;

public class lm {
	private final int potionID;
	private int duration;
	private int amplifier;

	public lm(int id, int duration, int amplifier) {
		potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getPotionID() {
		return potionID;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int c() {
		return amplifier;
	}

	// One tick of the effect; false once it has run out.
	public boolean onUpdate(md entity) {
		if (duration > 0) {
			// Runs every tick; Minecraft runs it only on ticks the potion's isReady allows.
			performEffect(entity);
			duration--;
		}
		return duration > 0;
	}

	public void performEffect(md entity) {
	}

	public void effectEnded(md entity) {
	}
}
