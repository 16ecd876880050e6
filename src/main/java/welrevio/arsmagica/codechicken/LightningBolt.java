/*
 * Builds a bolt in steps: the constructor seeds the random source and sets the path to the two
 * ends, defaultFractal bends it, the setters fill in source, type and damage, and finalizeBolt
 * adds it to the shared static list. The same seed, ends, multiplier and splits always give the
 * same path, because java.util.Random with a fixed seed repeats its sequence.
 */
package welrevio.arsmagica.codechicken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.lq;
import unnamed.yc;

/**
 * A lightning bolt from point to point on a client: a jagged line that lives for a few ticks.
 * finalizeBolt puts it in boltlist, and update (the client's particle update) ages the bolts and
 * drops those that are done.
 */
public class LightningBolt
{
	public static final List<LightningBolt> boltlist = new ArrayList<LightningBolt>();

	public WRVector3 start, end;
	// The bolt's path, start to end.
	public List<WRVector3> points = new ArrayList<WRVector3>();
	public lq source;
	public int type = 1, damage;
	public int ticksExisted, maxTicks;
	private float multiplier;
	private int splits;
	private Random rand;

	/**
	 * The bolt lives maxTicks ticks; defaultFractal halves its segments splits times, moving each
	 * new midpoint at random by up to multiplier times the segment's length.
	 */
	public LightningBolt(yc world, double startX, double startY, double startZ, double endX, double endY, double endZ, long seed, int maxTicks, float multiplier, int splits)
	{
		start = new WRVector3(startX, startY, startZ);
		end = new WRVector3(endX, endY, endZ);
		rand = new Random(seed);
		this.maxTicks = maxTicks;
		this.multiplier = multiplier;
		this.splits = splits;
		points.add(start);
		points.add(end);
	}

	public void defaultFractal()
	{
		// Each pass puts a midpoint in every segment, so the count goes 2, 3, 5, 9, ending at
		// 2^splits + 1 points.
		for (int i = 0; i < splits; i++)
		{
			List<WRVector3> split = new ArrayList<WRVector3>();
			for (int j = 0; j < points.size() - 1; j++)
			{
				WRVector3 a = points.get(j), b = points.get(j + 1);
				double offset = Math.sqrt((b.x - a.x) * (b.x - a.x) + (b.y - a.y) * (b.y - a.y) + (b.z - a.z) * (b.z - a.z)) * multiplier;
				split.add(a);
				// Each axis moves by (nextDouble() - 0.5) times offset: a segment of length 10
				// with multiplier 0.2 gives offset 2, so up to ±1 per axis.
				split.add(new WRVector3((a.x + b.x) / 2 + (rand.nextDouble() - 0.5) * offset, (a.y + b.y) / 2 + (rand.nextDouble() - 0.5) * offset, (a.z + b.z) / 2 + (rand.nextDouble() - 0.5) * offset));
			}
			// The inner loop adds only the first point of each segment, so the end point is added
			// once here.
			split.add(end);
			points = split;
		}
	}

	public void setSourceEntity(lq source)
	{
		this.source = source;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setDamage(int damage)
	{
		this.damage = damage;
	}

	public void finalizeBolt()
	{
		boltlist.add(this);
	}

	public static void update()
	{
		for (LightningBolt bolt : boltlist) bolt.ticksExisted++;
		// Ages before pruning: with maxTicks 3, a bolt is dropped on the third update after it was
		// added.
		boltlist.removeIf(bolt -> bolt.ticksExisted >= bolt.maxTicks);
	}
}
