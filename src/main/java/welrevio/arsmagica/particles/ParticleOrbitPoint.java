/*
 * Each tick, updateCentre may move the centre first. The particle is then placed at its angle and
 * horizontal distance around the centre, at a fixed height offset from centreY. The angle advances
 * by orbitSpeed radians per tick and the distance eases toward targetDistance. The first update
 * fills in whatever was left unset from where the particle is.
 */
package welrevio.arsmagica.particles;

/**
 * Circles the particle around a point, drawing it in or out to the target distance.
 */
public class ParticleOrbitPoint extends ParticleController
{
	protected double centreX, centreY, centreZ;
	protected double orbitSpeed = 0.1;
	// NaN until the first update, which then keeps the particle's own distance and angle (and
	// height, when orbitY is NaN). One that starts at its centre takes a random angle and, with
	// no target distance, circles at DEFAULT_DISTANCE.
	protected double targetDistance = Double.NaN, distance = Double.NaN, angle, orbitY;
	/**
	 * Used only when the particle starts exactly on the centre and no target distance was given.
	 */
	private static final double DEFAULT_DISTANCE = 1;

	public ParticleOrbitPoint(ArsMagicaParticle particle, double x, double y, double z, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		centreX = x;
		centreY = y;
		centreZ = z;
	}

	public ParticleOrbitPoint SetTargetDistance(double targetDistance)
	{
		this.targetDistance = targetDistance;
		return this;
	}

	public ParticleOrbitPoint SetOrbitSpeed(double speed)
	{
		orbitSpeed = speed;
		return this;
	}

	/**
	 * Moves the centre before each step (an orbited entity moves).
	 */
	protected void updateCentre()
	{
	}

	@Override
	public void doUpdate()
	{
		updateCentre();
		double dx = particle.t - centreX, dz = particle.v - centreZ;
		if (Double.isNaN(distance))
		{
			distance = Math.sqrt(dx * dx + dz * dz);
			angle = distance == 0 ? rand.nextDouble() * Math.PI * 2 : Math.atan2(dz, dx);
			if (distance == 0 && Double.isNaN(targetDistance)) distance = DEFAULT_DISTANCE;
			if (Double.isNaN(targetDistance)) targetDistance = distance;
			// orbitY has no initializer, so a plain ParticleOrbitPoint starts at 0 and circles at
			// centreY. Only a subclass that sets NaN, as ParticleOrbitEntity does, keeps the
			// particle's own height.
			if (Double.isNaN(orbitY)) orbitY = particle.u - centreY;
		}
		// The distance changes by at most 0.05 per tick: going from 1 to 2 takes 20 ticks.
		distance += Math.max(-0.05, Math.min(0.05, targetDistance - distance));
		// The default of 0.1 radians per tick makes a full circle in about 63 ticks.
		angle += orbitSpeed;
		particle.b(centreX + Math.cos(angle) * distance, centreY + orbitY, centreZ + Math.sin(angle) * distance);
	}
}
