/*
 * Searches a bounded grid for a six-way path between two blocks and returns it as a chain of
 * BreadCrumbs. Crumbs are stored by grid index and hold local positions, which the caller must
 * unshift. Each crumb's next points one step nearer the end, so walking next from the returned
 * crumb reaches it.
 */
package welrevio.arsmagica.navigation;

import java.util.PriorityQueue;

import unnamed.amq;
import unnamed.yc;

/**
 * A* search through the blocks an entity can pass (no collision box), within a box around both
 * ends widened by MARGIN, stepping to the six neighbours of a block.
 */
public class PathFinder
{
	private static final int MARGIN = 8;
	private static final int[][] STEPS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

	/**
	 * Returns the first crumb of a path from start to end, or null when there is none. The search
	 * runs from end back to start, so following next from the start crumb leads to the end; both
	 * ends are taken as passable.
	 */
	public static BreadCrumb FindPath(yc world, Point3D start, Point3D end)
	{
		// Worked example: start (10, 64, 10) and end (12, 64, 10) give origin (2, 56, 2), sizes
		// 19, 17 and 17, and goal (8, 8, 8). The end's index is (10 * 17 + 8) * 17 + 8 = 3034.
		Point3D origin = new Point3D(Math.min(start.x, end.x) - MARGIN, Math.min(start.y, end.y) - MARGIN, Math.min(start.z, end.z) - MARGIN);
		int sizeX = Math.abs(start.x - end.x) + 2 * MARGIN + 1, sizeY = Math.abs(start.y - end.y) + 2 * MARGIN + 1, sizeZ = Math.abs(start.z - end.z) + 2 * MARGIN + 1;
		int goalX = start.x - origin.x, goalY = start.y - origin.y, goalZ = start.z - origin.z;
		// The array grows with the product of the spans: ends 100 blocks apart on each axis need
		// 117^3, about 1.6 million slots.
		BreadCrumb[] grid = new BreadCrumb[sizeX * sizeY * sizeZ];
		// Entries are {estimated total cost, grid index}; a crumb re-queued at a lower cost leaves a
		// stale entry that is skipped once the crumb is closed.
		PriorityQueue<int[]> open = new PriorityQueue<int[]>((a, b) -> Integer.compare(a[0], b[0]));
		int first = ((end.x - origin.x) * sizeY + end.y - origin.y) * sizeZ + end.z - origin.z;
		grid[first] = new BreadCrumb(new Point3D(end.x - origin.x, end.y - origin.y, end.z - origin.z), origin);
		open.add(new int[]{0, first});
		while (!open.isEmpty())
		{
			BreadCrumb current = grid[open.poll()[1]];
			if (current.closed) continue;
			current.closed = true;
			Point3D p = current.position;
			// Steps cost 1 and the estimate is Manhattan distance, so the goal's first removal
			// from the queue carries its shortest cost.
			if (p.x == goalX && p.y == goalY && p.z == goalZ) return current;
			for (int[] step : STEPS)
			{
				int x = p.x + step[0], y = p.y + step[1], z = p.z + step[2];
				// A path that must leave the box is never found, and the method then returns null.
				if (x < 0 || y < 0 || z < 0 || x >= sizeX || y >= sizeY || z >= sizeZ) continue;
				boolean goal = x == goalX && y == goalY && z == goalZ;
				if (!goal && !isPassable(world, x + origin.x, y + origin.y, z + origin.z)) continue;
				int index = (x * sizeY + y) * sizeZ + z;
				BreadCrumb crumb = grid[index];
				// Only a strictly lower cost replaces an open crumb's cost and next.
				if (crumb == null) crumb = grid[index] = new BreadCrumb(new Point3D(x, y, z), origin);
				else if (crumb.closed || crumb.cost <= current.cost + 1) continue;
				crumb.cost = current.cost + 1;
				crumb.next = current;
				open.add(new int[]{crumb.cost + Math.abs(x - goalX) + Math.abs(y - goalY) + Math.abs(z - goalZ), index});
			}
		}
		return null;
	}

	private static boolean isPassable(yc world, int x, int y, int z)
	{
		int id = world.a(x, y, z);
		return id == 0 || amq.p[id] == null || amq.p[id].e(world, x, y, z) == null;
	}
}
