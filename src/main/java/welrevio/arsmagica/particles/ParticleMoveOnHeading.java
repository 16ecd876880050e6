/*
 * Works out the per-tick step from yaw, pitch and speed once, then adds it to the particle's
 * position every tick without ever finishing.
 */
package welrevio.arsmagica.particles;

/**
 * Moves the particle in a straight line along a heading (yaw and pitch in degrees; a pitch above
 * zero points down).
 */
public class ParticleMoveOnHeading extends ParticleController
{
	private double dx, dy, dz;

	public ParticleMoveOnHeading(ArsMagicaParticle particle, double yaw, double pitch, double speed, int priority, boolean exclusive)
	{
		super(particle, priority, exclusive);
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		// The step has length speed. Yaw 0 and pitch 0 give (speed, 0, 0); pitch 90 gives about
		// (0, -speed, 0).
		dx = Math.cos(yawRad) * Math.cos(pitchRad) * speed;
		dy = -Math.sin(pitchRad) * speed;
		dz = Math.sin(yawRad) * Math.cos(pitchRad) * speed;
	}

	@Override
	public void doUpdate()
	{
		particle.b(particle.t + dx, particle.u + dy, particle.v + dz);
	}
}
