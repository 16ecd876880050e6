// Stand-in for FML's world generator (IWorldGenerator).
package cpw.mods.fml.common;

import java.util.Random;

import unnamed.IChunkProvider;
import unnamed.yc;

public interface IWorldGenerator {
	void generate(Random random, int chunkX, int chunkZ, yc world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider);
}
