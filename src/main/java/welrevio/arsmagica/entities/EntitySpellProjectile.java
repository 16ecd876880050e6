/*
 * Each tick, sweeps the projectile's velocity in short steps and hands the first hit to Hit. At
 * every step it tests for a living entity, then for a block whose e(...) result is non-null. The
 * constructor fixes caster, spell and casting mode and scales the heading to the spell's speed.
 * onUpdate gives up when spell or caster is missing or maxTicks has passed. Hit either reverses
 * the velocity and sets reflected, which EntityAt reads so the caster can be struck, or applies
 * the spell and ends with x().
 */
package welrevio.arsmagica.entities;

import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.spells.IHaveProjectile;
import welrevio.arsmagica.spells.ItemSpellScroll;

import unnamed.amq;
import unnamed.aoe;
import unnamed.aoj;
import unnamed.lq;
import unnamed.md;
import unnamed.yc;

/**
 * The projectile of an IHaveProjectile spell. It flies from the caster's eyes at the spell's
 * ProjectileSpeed(), leaves the spell's trail, and on the server applies the spell, with the
 * casting mode of its cast, to the first living entity or solid block it meets. A target under
 * Spell Reflection sends it back at its caster.
 */
public class EntitySpellProjectile extends lq
{
	private md caster;
	private ItemSpellScroll spell;
	private int castingMode;
	private boolean reflected;

	// Ticks before an unspent projectile vanishes.
	private static final int maxTicks = 200;

	public EntitySpellProjectile(yc world)
	{
		super(world);
		setSize(0.25f, 0.25f);
	}

	public EntitySpellProjectile(yc world, md caster, ItemSpellScroll spell, int castingMode, aoj heading)
	{
		this(world);
		this.caster = caster;
		this.spell = spell;
		this.castingMode = castingMode;
		// The projectile starts at the caster's t and v, with u raised by caster.e().
		b(caster.t, caster.u + caster.e(), caster.v);
		// The heading is normalised, then scaled: heading (3, 0, 4) has length 5, so with
		// ProjectileSpeed() 2 the velocity is (1.2, 0, 1.6). A zero heading is divided by 1 and
		// leaves the projectile still.
		double length = Math.sqrt(heading.c * heading.c + heading.d * heading.d + heading.e * heading.e);
		// The spell must implement IHaveProjectile, or this cast throws ClassCastException.
		double speed = ((IHaveProjectile)spell).ProjectileSpeed() / (length == 0 ? 1 : length);
		w = heading.c * speed;
		x = heading.d * speed;
		y = heading.e * speed;
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		// One loaded from a save has lost its spell.
		if (spell == null || caster == null || ticksExisted > maxTicks)
		{
			x();
			return;
		}
		((IHaveProjectile)spell).spawnProjectileTrail(p, t, u, v);
		// The path of this tick is checked in quarter-block steps.
		int steps = Math.max(1, (int)Math.ceil(Math.sqrt(w * w + x * x + y * y) * 4));
		// These start at the block holding the current position, so the first step can tell which
		// face it entered.
		int lastX = (int)Math.floor(t), lastY = (int)Math.floor(u), lastZ = (int)Math.floor(v);
		// A velocity of length 1.1 gives ceil(4.4) = 5 steps of 0.22 blocks. A zero velocity still
		// makes one step, at the current point.
		for (int i = 1; i <= steps; i++)
		{
			double px = t + w * i / steps, py = u + x * i / steps, pz = v + y * i / steps;
			md target = EntityAt(px, py, pz);
			if (target != null)
			{
				// The entity is tested before the block at the same point, so one standing against
				// a wall is struck first. Its floored position is passed with side -1.
				Hit(target, (int)Math.floor(target.t), (int)Math.floor(target.u), (int)Math.floor(target.v), -1);
				return;
			}
			int bx = (int)Math.floor(px), by = (int)Math.floor(py), bz = (int)Math.floor(pz);
			int blockID = p.a(bx, by, bz);
			if (blockID != 0 && amq.p[blockID].e(p, bx, by, bz) != null)
			{
				// The face it came through: 0 to 5 are -y, +y, -z, +z, -x, +x.
				int side = by != lastY ? (by < lastY ? 1 : 0) : bz != lastZ ? (bz < lastZ ? 3 : 2) : (bx < lastX ? 5 : 4);
				// Moving down into a block (by below lastY) gives side 1. A y change wins over z,
				// and z over x. When the hit block is the one the projectile starts in, nothing
				// changed and side is 4.
				Hit(null, bx, by, bz, side);
				return;
			}
			lastX = bx;
			lastY = by;
			lastZ = bz;
		}
		// The position advances by the whole velocity only when no step hit. After a reflection
		// the projectile stays put this tick and moves back from the next.
		b(t + w, u + x, v + y);
	}

	// The first living entity at a point of the path; its caster only once reflected.
	private md EntityAt(double px, double py, double pz)
	{
		// Searches a cube 0.3 blocks on a side centred on the path point.
		List entities = p.b(this, aoe.a(px - 0.15, py - 0.15, pz - 0.15, px + 0.15, py + 0.15, pz + 0.15));
		for (Object o : entities)
		{
			// Returns the first md in list order whose L is false. The caster is passed over until
			// reflected is set.
			if (o instanceof md && !((md)o).L && (o != caster || reflected)) return (md)o;
		}
		return null;
	}

	private void Hit(md target, int bx, int by, int bz, int side)
	{
		// Only a target other than the caster can reflect. A block hit passes null and never
		// reflects.
		if (target != null && target != caster && AMCore.proxy.utils.arsMagicaBuffIsActive(target, ArsMagicaBuffs.spellReflect.H))
		{
			// Spell Reflection is used up, and the projectile turns back.
			target.removePotionEffect(ArsMagicaBuffs.spellReflect.H);
			reflected = true;
			w = -w;
			x = -x;
			y = -y;
			return;
		}
		// Only the effect is gated on p.I; x() runs on every hit that is not reflected.
		if (!p.I) spell.ApplyEffectAt(caster, p, target, bx, by, bz, side, castingMode);
		x();
	}
}
