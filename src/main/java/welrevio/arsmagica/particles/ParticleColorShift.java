/*
 * Each tick moves the particle's red, green and blue toward a target colour by at most shiftSpeed
 * per channel, snapping onto the target once within one step. A target set by SetColorTarget is
 * fixed and held once reached. Without one, a target is drawn from the min..max range and drawn
 * again each time it is reached. SetEndOnReachingTargetColor makes reaching the target finish the
 * controller instead.
 */
package welrevio.arsmagica.particles;

/**
 * Shifts the particle's colour toward a target: a fixed one, or a random one within the colour
 * range that is picked again each time it is reached.
 */
public class ParticleColorShift extends ParticleController
{
	private float shiftSpeed = 0.01f;
	/**
	 * Every channel ranges from 0 to 1 until SetColorRange is called; a fixed target from
	 * SetColorTarget ignores the range.
	 */
	private float minR, minG, minB, maxR = 1, maxG = 1, maxB = 1;
	private float targetR, targetG, targetB;
	private boolean hasTarget, fixedTarget, endOnReachingTarget;

	public ParticleColorShift(ArsMagicaParticle particle, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
	}

	public ParticleColorShift SetShiftSpeed(float speed)
	{
		shiftSpeed = speed;
		return this;
	}

	public ParticleColorShift SetColorTarget(float r, float g, float b)
	{
		targetR = r;
		targetG = g;
		targetB = b;
		hasTarget = fixedTarget = true;
		return this;
	}

	public ParticleColorShift SetEndOnReachingTargetColor()
	{
		endOnReachingTarget = true;
		return this;
	}

	public ParticleColorShift SetColorRange(float minR, float minG, float minB, float maxR, float maxG, float maxB)
	{
		this.minR = minR;
		this.minG = minG;
		this.minB = minB;
		this.maxR = maxR;
		this.maxG = maxG;
		this.maxB = maxB;
		return this;
	}

	@Override
	public void doUpdate()
	{
		if (!hasTarget)
		{
			// Each channel is drawn on its own, uniform in [min, max); for example minR 0.2 and
			// maxR 0.6 give a targetR from 0.2 up to 0.6, and a min equal to its max fixes that
			// channel.
			targetR = minR + rand.nextFloat() * (maxR - minR);
			targetG = minG + rand.nextFloat() * (maxG - minG);
			targetB = minB + rand.nextFloat() * (maxB - minB);
			hasTarget = true;
		}
		particle.particleRed = shift(particle.particleRed, targetR);
		particle.particleGreen = shift(particle.particleGreen, targetG);
		particle.particleBlue = shift(particle.particleBlue, targetB);
		if (particle.particleRed == targetR && particle.particleGreen == targetG && particle.particleBlue == targetB)
		{
			// With a fixed target and no ending, nothing changes here, and later ticks keep the
			// colour on the target.
			if (endOnReachingTarget) finish();
			else if (!fixedTarget) hasTarget = false;
		}
	}

	private float shift(float value, float target)
	{
		// Snapping within one step is what lets the exact comparison in doUpdate succeed: 0.50
		// toward 0.52 at speed 0.01 becomes 0.51, then exactly 0.52.
		return Math.abs(target - value) <= shiftSpeed ? target : value + Math.signum(target - value) * shiftSpeed;
	}
}
