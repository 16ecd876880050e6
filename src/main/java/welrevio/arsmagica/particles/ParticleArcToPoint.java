/*
 * Stores a target; generateControlPoints then fixes the start and two random control points. Each
 * doUpdate refreshes the target, advances percent by speed, and places the particle on the curve.
 */
package welrevio.arsmagica.particles;

/**
 * Flies the particle along a curve (a cubic Bezier through two random control points) from where
 * it is to a point, and finishes on arrival.
 */
public class ParticleArcToPoint extends ParticleController
{
	protected double startX, startY, startZ, targetX, targetY, targetZ;
	private double[] control1, control2;
	/**
	 * At 0.03 per update, with percent capped at 1, a flight takes 34 updates.
	 */
	private double percent, speed = 0.03;

	public ParticleArcToPoint(ArsMagicaParticle particle, int priority, double x, double y, double z, boolean exclusive)
	{
		super(particle, priority, exclusive);
		targetX = x;
		targetY = y;
		targetZ = z;
	}

	/**
	 * Starts the arc at the particle and bends it through two points offset at random by up to
	 * half the distance, a third and two thirds of the way along.
	 */
	public ParticleArcToPoint generateControlPoints()
	{
		startX = particle.t;
		startY = particle.u;
		startZ = particle.v;
		// The spread is half the straight distance: a target 6 blocks away lets each axis of a
		// control point stray up to 3 blocks.
		double spread = Math.sqrt((targetX - startX) * (targetX - startX) + (targetY - startY) * (targetY - startY) + (targetZ - startZ) * (targetZ - startZ)) / 2;
		control1 = controlPoint(1 / 3.0, spread);
		control2 = controlPoint(2 / 3.0, spread);
		return this;
	}

	private double[] controlPoint(double along, double spread)
	{
		return new double[]{startX + (targetX - startX) * along + (rand.nextDouble() * 2 - 1) * spread,
				startY + (targetY - startY) * along + (rand.nextDouble() * 2 - 1) * spread,
				startZ + (targetZ - startZ) * along + (rand.nextDouble() * 2 - 1) * spread};
	}

	/**
	 * Moves the end point before each step (an entity target moves).
	 */
	protected void updateTarget()
	{
	}

	@Override
	public void doUpdate()
	{
		updateTarget();
		percent = Math.min(1, percent + speed);
		double p = percent, q = 1 - p;
		// These Bernstein weights sum to 1. Percent 0 gives the start, 1 gives exactly the target,
		// and 0.5 gives weights 0.125, 0.375, 0.375 and 0.125. control1 and control2 are null
		// until generateControlPoints runs, so it must be called before the first update.
		double a = q * q * q, b = 3 * q * q * p, c = 3 * q * p * p, d = p * p * p;
		particle.b(a * startX + b * control1[0] + c * control2[0] + d * targetX,
				a * startY + b * control1[1] + c * control2[1] + d * targetY,
				a * startZ + b * control1[2] + c * control2[2] + d * targetZ);
		if (percent >= 1) finish();
	}
}
