/*
 * Holds the archmage tower's per-world state and two StructureGridManager instances, and builds
 * towers and dungeons. generate runs per chunk: it calls AMCore.proxy.handleArchmageSpawn and may
 * dig a dungeon. tryGenerateArchmageTower builds the tower, records it in the fields and in
 * towerGridManager, spawns its guardian and asks AMCore.dataHandler to save. onWorldChanged
 * replaces both managers and zeroes the fields, so it must run before a world's saved data is
 * read; called afterwards, it would discard what was read.
 */
package welrevio.arsmagica.worldgen;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.entities.EntityTowerGuardian;

import unnamed.IChunkProvider;
import unnamed.amq;
import unnamed.in;
import unnamed.s;
import unnamed.yc;

/**
 * Generates the mod's structures: the one archmage tower of a world (its state is saved with the
 * world by AMCustomDataHandler) and dungeons, one at most per grid cell, as chunks are made.
 */
public class StructureGenerator implements IWorldGenerator
{
	/**
	 * Both the field initializer and onWorldChanged build the tower manager with this key. The
	 * dungeon key is written as the literal "DungeonGrid" in both places, and the two must match
	 * for saved dungeons to be read back.
	 */
	private static final String TOWER_GRID_KEY = "ArchmageTowerGrid";
	/**
	 * A chunk tries a dungeon only when nextInt(20) is 0, about 1 chunk in 20; the grid check then
	 * allows at most one per 256-block cell.
	 */
	private static final int DUNGEON_CHANCE = 20;
	/**
	 * With TOWER_HEIGHT 21 and FLOOR_HEIGHT 7, floors lie at dy 0, 7, 14 and 21, so the top inner
	 * floor is dy 14 and the roof is dy 21.
	 */
	private static final int TOWER_RADIUS = 3, TOWER_HEIGHT = 21, FLOOR_HEIGHT = 7;

	/**
	 * These are public and onWorldChanged replaces them outright, so read the field on each use
	 * rather than keeping a reference.
	 */
	public StructureGridManager towerGridManager = new StructureGridManager(TOWER_GRID_KEY);
	public StructureGridManager dungeonGridManager = new StructureGridManager("DungeonGrid");

	// Generated: the tower stands in the world. Spawned: its guardian has been put in it.
	private boolean hasGeneratedArchmageTower;
	private boolean hasSpawnedArchmageTower;
	/**
	 * The tower's base is the lowest open block found above the ground. It means something only
	 * while hasGeneratedArchmageTower is true and is 0, 0, 0 after onWorldChanged.
	 */
	private int archmageTowerX, archmageTowerY, archmageTowerZ;

	public boolean getHasGeneratedArchmageTower()
	{
		return hasGeneratedArchmageTower;
	}

	/**
	 * Only the flag changes; no blocks and no grid entry are touched. GuiCraftingDataWorldTest
	 * sets it to false so that handleArchmageSpawn builds a tower again.
	 */
	public void setHasGeneratedArchmageTower(boolean generated)
	{
		hasGeneratedArchmageTower = generated;
	}

	public boolean getHasSpawnedArchmageTower()
	{
		return hasSpawnedArchmageTower;
	}

	public void setHasSpawnedArchmageTower(boolean spawned)
	{
		hasSpawnedArchmageTower = spawned;
	}

	public int getArchmageTowerX()
	{
		return archmageTowerX;
	}

	public void setArchmageTowerX(int x)
	{
		archmageTowerX = x;
	}

	public int getArchmageTowerY()
	{
		return archmageTowerY;
	}

	public void setArchmageTowerY(int y)
	{
		archmageTowerY = y;
	}

	public int getArchmageTowerZ()
	{
		return archmageTowerZ;
	}

	public void setArchmageTowerZ(int z)
	{
		archmageTowerZ = z;
	}

	/**
	 * A new world has no tower and no known structures until the data handler reads what was saved.
	 */
	public void onWorldChanged(String worldName)
	{
		hasGeneratedArchmageTower = false;
		hasSpawnedArchmageTower = false;
		archmageTowerX = archmageTowerY = archmageTowerZ = 0;
		towerGridManager = new StructureGridManager(TOWER_GRID_KEY);
		dungeonGridManager = new StructureGridManager("DungeonGrid");
	}

	/**
	 * Called by the host for each new chunk of a server world: it gives the archmage tower its
	 * chance (CommonProxy.handleArchmageSpawn), and now and then digs a dungeon into the chunk.
	 */
	@Override
	public void generate(Random random, int chunkX, int chunkZ, yc world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		// When world.I is set nothing runs at all, including the handleArchmageSpawn call.
		if (world.I) return;
		AMCore.proxy.handleArchmageSpawn();
		// The column is drawn before the chance roll, so the random sequence is the same whether
		// or not a dungeon is made.
		int x = chunkX * 16 + random.nextInt(16), z = chunkZ * 16 + random.nextInt(16);
		// The cheap roll comes first, so IsCellFree scans the list only for the few chunks that
		// pass. Cells are 256 blocks wide: x = 300 and x = 500 both fall in cell 1, so a second
		// dungeon there is refused.
		if (random.nextInt(DUNGEON_CHANCE) == 0 && dungeonGridManager.IsCellFree(x, z))
		{
			// The floor height is 10 plus 0..29, so 10 to 39; the room reaches from one block
			// below that to four above.
			GenerateDungeon(world, x, 10 + random.nextInt(30), z);
		}
	}

	/**
	 * Builds the tower 64 to 255 blocks from the spawn point, on the highest block there. Ground
	 * that is not solid (water, lava, plants) refuses it, and a later call tries another place.
	 */
	public void tryGenerateArchmageTower(in world)
	{
		s spawn = world.H();
		double angle = world.t.nextDouble() * Math.PI * 2;
		// distance is 64 plus 0..191, so 64 to 255 blocks. The int casts truncate toward zero, so
		// an offset can come out up to one block short. With angle 0 and distance 100, x = spawn.a
		// + 100 and z = spawn.c.
		int distance = 64 + world.t.nextInt(192);
		int x = spawn.a + (int)(Math.cos(angle) * distance), z = spawn.c + (int)(Math.sin(angle) * distance);
		int y = 255;
		while (y > 0 && world.a(x, y - 1, z) == 0) y--;
		amq ground = amq.p[world.a(x, y - 1, z)];
		// The id below is looked up in amq.p. When that entry is non-null and its c() is false,
		// the method returns before changing any state, so a later call draws a new angle and
		// distance.
		if (ground != null && !ground.c()) return;

		// The tower is built first, then the fields and grid record it, then the guardian is
		// spawned and both flags are set. Only then is the data handler told there is something to
		// write, so a save sees both flags true.
		BuildArchmageTower(world, x, y, z);
		archmageTowerX = x;
		archmageTowerY = y;
		archmageTowerZ = z;
		towerGridManager.AddStructure(x, y, z);
		hasGeneratedArchmageTower = true;

		EntityTowerGuardian guardian = new EntityTowerGuardian(world);
		// The guardian stands at dy = 21 - 7 + 1 = 15, one above the top inner floor, and one
		// block off centre in x, because the podium takes the centre block.
		guardian.b(x + 1.5, y + TOWER_HEIGHT - FLOOR_HEIGHT + 1, z + 0.5);
		world.d(guardian);
		hasSpawnedArchmageTower = true;
		AMCore.dataHandler.SetPendingWrite();
	}

	/**
	 * A square stone tower around x, z with a floor every FLOOR_HEIGHT blocks (each with a hole to
	 * climb through), a doorway and the archmage podium on the top floor.
	 */
	private void BuildArchmageTower(yc world, int x, int y, int z)
	{
		// The box covers dy 0..21 on a 7 by 7 footprint (dx, dz from -3 to 3). Every cell is
		// written with amq.w or 0, so whatever was there before, terrain included, is replaced.
		for (int dy = 0; dy <= TOWER_HEIGHT; dy++)
		{
			for (int dx = -TOWER_RADIUS; dx <= TOWER_RADIUS; dx++)
			{
				for (int dz = -TOWER_RADIUS; dz <= TOWER_RADIUS; dz++)
				{
					boolean wall = Math.abs(dx) == TOWER_RADIUS || Math.abs(dz) == TOWER_RADIUS;
					// Every multiple of FLOOR_HEIGHT is a floor, except at dx = dz = 2 on the
					// inner floors dy 7 and 14, which leaves the climbing hole. The base dy 0 and
					// the roof dy 21 have no hole.
					boolean floor = dy % FLOOR_HEIGHT == 0 && !(dy > 0 && dx == TOWER_RADIUS - 1 && dz == TOWER_RADIUS - 1 && dy < TOWER_HEIGHT);
					// The doorway is cut into the dz = -3 wall at dx 0, heights 1 and 2; !door
					// overrides both wall and floor.
					boolean door = dx == 0 && dz == -TOWER_RADIUS && (dy == 1 || dy == 2);
					world.e(x + dx, y + dy, z + dz, (wall || floor) && !door ? amq.w.cm : 0);
				}
			}
		}
		// The podium is placed after the loop, which had cleared this cell to 0, at dy 15 just
		// above the top inner floor.
		world.e(x, y + TOWER_HEIGHT - FLOOR_HEIGHT + 1, z, ArsMagicaBlocksCommonProxy.archmagePodium.cm);
	}

	/**
	 * A hollow cobblestone room centred on x, z with its floor at y.
	 */
	private void GenerateDungeon(yc world, int x, int y, int z)
	{
		// The box spans 7 by 6 by 7. dy -1 is the floor layer and dy 4 the ceiling, so the open
		// room is 5 wide, 4 high and 5 deep, with its floor layer one below y.
		for (int dx = -3; dx <= 3; dx++)
		{
			for (int dy = -1; dy <= 4; dy++)
			{
				for (int dz = -3; dz <= 3; dz++)
				{
					boolean shell = Math.abs(dx) == 3 || Math.abs(dz) == 3 || dy == -1 || dy == 4;
					world.e(x + dx, y + dy, z + dz, shell ? amq.z.cm : 0);
				}
			}
		}
		// The dungeon is recorded by its centre. IsCellFree compares only x and z; y is kept for
		// GetNearestStructure and for saving.
		dungeonGridManager.AddStructure(x, y, z);
	}
}
