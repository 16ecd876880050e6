/*
 * Base class for the particle controllers: it holds the particle driven, the priority and
 * exclusive flags and the finished state. Subclasses do their per-tick work in doUpdate and call
 * finish when done; finish also calls the particle's x() when killParticleOnFinish is set. copyFor
 * clones an already configured controller onto another particle. moveAlongLine gives subclasses
 * straight-line motion toward or away from a point.
 */
package welrevio.arsmagica.particles;

import java.util.Random;

import unnamed.lq;

/**
 * Base of the particle controllers: each one moves, fades or recolours its particle every tick
 * until it finishes.
 */
public abstract class ParticleController implements Cloneable
{
	/**
	 * One generator shared by every controller instance of every subclass.
	 */
	protected static final Random rand = new Random();
	protected ArsMagicaParticle particle;
	protected int priority;
	protected boolean exclusive;
	protected boolean finished;
	protected boolean killParticleOnFinish;

	public ParticleController(ArsMagicaParticle particle, int priority, boolean exclusive)
	{
		this.particle = particle;
		this.priority = priority;
		this.exclusive = exclusive;
	}

	public abstract void doUpdate();

	protected void finish()
	{
		finished = true;
		if (killParticleOnFinish) particle.x();
	}

	public ParticleController setKillParticleOnFinish(boolean kill)
	{
		killParticleOnFinish = kill;
		return this;
	}

	/**
	 * A fresh copy of this controller driving another particle (trails hand theirs on).
	 */
	ParticleController copyFor(ArsMagicaParticle other)
	{
		try
		{
			// Object.clone is shallow, so the copy keeps the current field values, finished
			// included, and shares any object the fields refer to.
			ParticleController copy = (ParticleController)clone();
			copy.particle = other;
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Half way up the entity's body.
	 */
	protected static double centreY(lq entity)
	{
		return entity.u + entity.O / 2;
	}

	/**
	 * Moves the particle by speed along the line from (x, y, z) through it (negative speed moves
	 * it toward the point) and returns its distance from the point before the move.
	 */
	protected double moveAlongLine(double x, double y, double z, double speed)
	{
		double dx = particle.t - x, dy = particle.u - y, dz = particle.v - z;
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// A particle already on the point has no direction to move along, so it stays put and 0 is
		// returned.
		if (dist == 0) return 0;
		// Stops an inward move from overshooting: at distance 2 with speed -3, the particle moves
		// exactly 2 and lands on the point.
		if (speed < 0 && -speed > dist) speed = -dist;
		particle.b(particle.t + dx / dist * speed, particle.u + dy / dist * speed, particle.v + dz / dist * speed);
		return dist;
	}
}
