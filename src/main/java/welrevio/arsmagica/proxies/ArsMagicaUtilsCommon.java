/*
 * Ray, cone and radius searches over entities and blocks for the spells. They are built on
 * openDistance, which walks a ray through the block grid, and rayHitsBox, which tests one entity
 * box. Other methods read buffs, find entities and players across the server worlds, and pack
 * lightning into client packet 5. The local-player, beta-particle and packet-5 handling methods
 * give fixed answers here or do nothing.
 */
package welrevio.arsmagica.proxies;

import java.util.ArrayList;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.codechicken.WRVector3;

import net.minecraft.server.MinecraftServer;

import unnamed.alp;
import unnamed.amq;
import unnamed.aoe;
import unnamed.in;
import unnamed.iq;
import unnamed.lm;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

/**
 * Entity and block queries the spells share, on either side. The lightning calls only send the
 * bolt to the clients here (packet 5, sub-ids 63 and 64); ArsMagicaUtilsClient draws it.
 */
public class ArsMagicaUtilsCommon
{
	public lq getPointedEntity(yc world, md caster, double range)
	{
		// getLook gives a unit vector, which openDistance and rayHitsBox need for their results to
		// be in blocks.
		WRVector3 look = getLook(caster, 1.0f);
		return getPointedEntity(world, caster, (float)look.x, (float)look.y, (float)look.z, (float)range);
	}

	/**
	 * The nearest living entity whose box the ray from the caster's eyes along the look vector
	 * crosses within range, before any solid block; null if none.
	 */
	public lq getPointedEntity(yc world, md caster, float lookX, float lookY, float lookZ, float range)
	{
		double x = caster.t, y = caster.u + caster.e(), z = caster.v;
		// Starting nearest at the open distance drops any entity behind the first block in the
		// way.
		double nearest = openDistance(world, x, y, z, lookX, lookY, lookZ, range);
		double endX = x + lookX * nearest, endY = y + lookY * nearest, endZ = z + lookZ * nearest;
		// The search volume spans from the eye to the end of the open stretch, so only entities
		// near that segment are tested.
		aoe search = aoe.a(Math.min(x, endX), Math.min(y, endY), Math.min(z, endZ), Math.max(x, endX), Math.max(y, endY), Math.max(z, endZ)).b(1, 1, 1);
		lq pointed = null;
		for (Object o : world.b(caster, search))
		{
			if (!(o instanceof md)) continue;
			double hit = rayHitsBox(((md)o).D, x, y, z, lookX, lookY, lookZ);
			// An equal distance replaces the earlier entity, so among ties the last one listed
			// wins.
			if (hit >= 0 && hit <= nearest)
			{
				nearest = hit;
				pointed = (lq)o;
			}
		}
		return pointed;
	}

	/**
	 * The nearest entity of the given class within radius of center, skipping the excluded ones;
	 * with mustSee, only those that no solid block hides from center.
	 */
	public lq GetClosestEntityToEntity(yc world, lq center, double radius, boolean mustSee, List exclude, Class type)
	{
		lq closest = null;
		// Starting at radius squared rules out entities in the corners of the search box beyond
		// radius; distances stay squared to avoid square roots.
		double closestDist = radius * radius;
		for (Object o : world.a(type, center.D.b(radius, radius, radius)))
		{
			lq ent = (lq)o;
			if (ent == center || exclude.contains(ent)) continue;
			double dx = ent.t - center.t, dy = ent.u - center.u, dz = ent.v - center.v;
			double dist = dx * dx + dy * dy + dz * dz;
			// Equal distances pass, so the last of several equally near entities wins.
			if (dist > closestDist) continue;
			if (mustSee)
			{
				// The sight line runs from center's u plus its e() to ent's u plus its e(), so dy
				// takes the difference of the two e() values.
				dy += ent.e() - center.e();
				double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
				// Skipped when the ray stops short of the entity; at zero length the entity counts
				// as seen.
				if (len > 0 && openDistance(world, center.t, center.u + center.e(), center.v, dx / len, dy / len, dz / len, len) < len) continue;
			}
			closest = ent;
			closestDist = dist;
		}
		return closest;
	}

	/**
	 * Entities within radius of the caster whose direction lies within angle degrees around its
	 * facing (360: all around). alp.a takes every entity, alp.b all but players, alp.c players.
	 */
	public lq[] GetEntitiesInAngleNearEntity(yc world, md caster, int angle, int radius, alp type)
	{
		double yaw = Math.toRadians(caster.z);
		// The same horizontal facing that getLook gives at pitch 0.
		double lookX = -Math.sin(yaw), lookZ = Math.cos(yaw);
		List found = new ArrayList();
		for (Object o : world.b(caster, caster.D.b(radius, radius, radius)))
		{
			lq ent = (lq)o;
			if ((type == alp.b && ent instanceof qx) || (type == alp.c && !(ent instanceof qx))) continue;
			double dx = ent.t - caster.t, dy = ent.u - caster.u, dz = ent.v - caster.v;
			if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			// acos of the normalised dot product is the angle between the facing and the direction
			// to the entity. With angle 90, an entity 30 degrees off is kept and one 60 degrees
			// off is not. An entity straight above or below has no horizontal direction and is
			// always kept.
			if (angle < 360 && horizontal > 0 && Math.toDegrees(Math.acos((lookX * dx + lookZ * dz) / horizontal)) > angle / 2.0) continue;
			found.add(ent);
		}
		return (lq[])found.toArray(new lq[found.size()]);
	}

	/**
	 * distance block positions at height y, from x, y, z onward in the direction (south, west,
	 * north or east) the caster faces. Depends only on the caster's yaw, so client and server agree.
	 */
	public WRVector3[] GetHorizontalBlocksInFrontOfCharacter(md caster, int distance, int x, int y, int z)
	{
		// Yaw in quarter turns, rounded to the nearest. Yaw 90 gives floor(1.5) = 1, a step of -1
		// in x; yaw -90 gives floor(-0.5) = -1, and -1 & 3 = 3, a step of +1 in x.
		int facing = (int)Math.floor(caster.z * 4.0 / 360.0 + 0.5) & 3;
		int stepX = facing == 1 ? -1 : facing == 3 ? 1 : 0;
		int stepZ = facing == 0 ? 1 : facing == 2 ? -1 : 0;
		WRVector3[] blocks = new WRVector3[distance];
		for (int i = 0; i < distance; ++i)
		{
			// Index 0 is the start block itself; a distance of 0 gives an empty array.
			blocks[i] = new WRVector3(x + stepX * i, y, z + stepZ * i);
		}
		return blocks;
	}

	public boolean arsMagicaBuffIsActive(md entity, int potionID)
	{
		return entity.bm.containsKey(potionID);
	}

	public lm GetActiveArsMagicaBuff(md entity, int potionID)
	{
		return (lm)entity.bm.get(potionID);
	}

	/**
	 * Unit look vector from the entity's yaw and pitch (the current rotation, whatever the
	 * partial tick).
	 */
	public WRVector3 getLook(lq entity, float partialTicks)
	{
		double yaw = Math.toRadians(entity.z), pitch = Math.toRadians(entity.A);
		// Yaw 0 and pitch 0 give (0, 0, 1); yaw 90 gives about (-1, 0, 0); pitch 90 gives about
		// (0, -1, 0).
		return new WRVector3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void BoltFromEntityToEntity(yc world, lq caster, lq source, lq target, int damage)
	{
		BoltFromEntityToEntity(world, caster, source, target, damage, 1);
	}

	public void BoltFromEntityToEntity(yc world, lq caster, lq source, lq target, int damage, int type)
	{
		// Sub-id 64, the caster, source and target k values, then damage and type: 21 bytes after
		// packet id 5.
		sendToClients(new ArsMagicaDataWriter().add((byte)64).add(caster.k).add(source.k).add(target.k).add(damage).add(type));
	}

	public void BoltFromPointToPoint(yc world, double startX, double startY, double startZ, double endX, double endY, double endZ)
	{
		BoltFromPointToPoint(world, startX, startY, startZ, endX, endY, endZ, 1);
	}

	public void BoltFromPointToPoint(yc world, double startX, double startY, double startZ, double endX, double endY, double endZ, int type)
	{
		// Sub-id 63, six doubles and the type: 53 bytes after packet id 5.
		sendToClients(new ArsMagicaDataWriter().add((byte)63).add(startX).add(startY).add(startZ).add(endX).add(endY).add(endZ).add(type));
	}

	private void sendToClients(ArsMagicaDataWriter writer)
	{
		AMCore.proxy.packetSender.sendPacketToAllClients(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)5, writer.generate()));
	}

	/**
	 * Client packet 5; only a client draws anything.
	 */
	public void handleClientPacketData(yc world, byte[] data)
	{
	}

	public md getEntityByID(int id)
	{
		for (in world : AMCore.proxy.getWorldServers())
		{
			lq ent = world.getEntityByID(id);
			// The first world that holds the id decides; an entity there that is not md gives null
			// without checking the other worlds.
			if (ent != null) return ent instanceof md ? (md)ent : null;
		}
		return null;
	}

	public lq getEntityByID(yc world, int id)
	{
		return world.getEntityByID(id);
	}

	public md getPlayerByName(String name)
	{
		for (in world : AMCore.proxy.getWorldServers())
		{
			qx player = world.getPlayerEntityByName(name);
			// The first world with a player of that name wins.
			if (player != null) return player;
		}
		return null;
	}

	// A server has no local player.
	public double getDistanceSqToLocalPlayer(md source)
	{
		return Double.MAX_VALUE;
	}

	public boolean localPlayerCanSee(md source)
	{
		return false;
	}

	public void sendLocalBetaParticlesToServer()
	{
	}

	public void doDimensionTransfer(iq player, int dimension)
	{
		MinecraftServer.D().b.transferPlayerToDimension(player, dimension);
	}

	/**
	 * How far the ray from x, y, z along the unit vector runs before it enters a block with a
	 * collision box, up to range.
	 */
	private double openDistance(yc world, double x, double y, double z, double dirX, double dirY, double dirZ, double range)
	{
		// Samples every 0.1 along the ray, so a hit is reported at the first sample inside the
		// block; a block first sampled at 2.3 returns 2.3. A range of 0 or less returns the range
		// at once.
		for (double d = 0; d < range; d += 0.1)
		{
			int bx = (int)Math.floor(x + dirX * d), by = (int)Math.floor(y + dirY * d), bz = (int)Math.floor(z + dirZ * d);
			int id = world.a(bx, by, bz);
			// Id 0 never stops the ray; any other id stops it only when its amq.p entry's e
			// returns non-null.
			if (id != 0 && amq.p[id].e(world, bx, by, bz) != null) return d;
		}
		return range;
	}

	// Distance along the ray to where it enters the box, or -1 if it misses.
	private double rayHitsBox(aoe box, double x, double y, double z, double dirX, double dirY, double dirZ)
	{
		// Slab test per axis: near tracks the latest entry and far the earliest exit, and the ray
		// hits only when near does not pass far.
		double[] start = {x, y, z}, dir = {dirX, dirY, dirZ}, min = {box.a, box.b, box.c}, max = {box.d, box.e, box.f};
		double near = 0, far = Double.MAX_VALUE;
		for (int i = 0; i < 3; ++i)
		{
			if (dir[i] == 0)
			{
				// A ray parallel to this axis hits only if its start already lies between the
				// box's two faces on it.
				if (start[i] < min[i] || start[i] > max[i]) return -1;
				continue;
			}
			// For start x 0, direction 1 and a box from x 2 to 3, t1 is 2 and t2 is 3.
			double t1 = (min[i] - start[i]) / dir[i], t2 = (max[i] - start[i]) / dir[i];
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		// near starts at 0, so a start inside the box gives 0. A box wholly behind the start has
		// far below 0, which counts as a miss.
		return near <= far ? near : -1;
	}
}
