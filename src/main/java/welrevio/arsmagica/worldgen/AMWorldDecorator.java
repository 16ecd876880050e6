/*
 * For each generated chunk, places VEINS_PER_CHUNK short random-walk veins of block amq.as.
 * generate picks a start column inside the chunk and a height, and GenerateVein walks from there,
 * replacing only blocks whose id is amq.w.cm. Nothing happens when world.I is set or the dimension
 * id is not 0.
 */
package welrevio.arsmagica.worldgen;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import unnamed.IChunkProvider;
import unnamed.amq;
import unnamed.yc;

/**
 * The ore generator: as each overworld chunk is made, it sets veins of ore into its stone. The mod
 * has no ore block of its own, so the ore is obsidian, which arcane essence (and through it every
 * essence) is made from.
 */
public class AMWorldDecorator implements IWorldGenerator
{
	private static final int VEINS_PER_CHUNK = 2, VEIN_SIZE = 6, MIN_Y = 5, MAX_Y = 30;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, yc world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		if (world.I || world.provider.dimensionId != 0) return;
		for (int i = 0; i < VEINS_PER_CHUNK; i++)
		{
			// x is chunkX * 16 plus 0..15, so the start stays inside the chunk (chunkX = -2 gives
			// -32..-17); y is MIN_Y + nextInt(25), so 5..29 and never 30.
			GenerateVein(world, random, amq.as.cm, chunkX * 16 + random.nextInt(16), MIN_Y + random.nextInt(MAX_Y - MIN_Y), chunkZ * 16 + random.nextInt(16));
		}
	}

	/**
	 * Wanders VEIN_SIZE steps from x, y, z, turning each stone block it passes into the ore.
	 */
	private void GenerateVein(yc world, Random random, int oreId, int x, int y, int z)
	{
		for (int i = 0; i < VEIN_SIZE; i++)
		{
			if (world.a(x, y, z) == amq.w.cm) world.e(x, y, z, oreId);
			// Each axis moves by -1, 0 or +1 per step, and the sixth move comes after the last
			// placement, so a vein stays within 5 blocks of its start on each axis. It may revisit
			// a block or cross into a neighbouring chunk.
			x += random.nextInt(3) - 1;
			y += random.nextInt(3) - 1;
			z += random.nextInt(3) - 1;
		}
	}
}
