/*
 * Builds a SIZE by HEIGHT by SIZE box through the ComponentVillage placement helper, then spawns
 * an EntityMageVillager on its floor. The constructor passes the corner and size to
 * ComponentVillage, and the spawn position is read back from its minX, minY, minZ.
 */
package welrevio.arsmagica.worldgen;

import java.util.Random;

import welrevio.arsmagica.entities.EntityMageVillager;

import unnamed.ComponentVillage;
import unnamed.amq;
import unnamed.yc;

/**
 * A small cobblestone house with a doorway, built with a mage villager inside.
 */
public class ComponentMageHouse extends ComponentVillage
{
	private static final int SIZE = 5, HEIGHT = 5;

	public ComponentMageHouse(int x, int y, int z)
	{
		super(x, y, z, SIZE, HEIGHT, SIZE);
	}

	@Override
	public boolean addComponentParts(yc world, Random random)
	{
		for (int x = 0; x < SIZE; x++)
		{
			for (int y = 0; y < HEIGHT; y++)
			{
				for (int z = 0; z < SIZE; z++)
				{
					boolean shell = x == 0 || z == 0 || x == SIZE - 1 || z == SIZE - 1 || y == 0 || y == HEIGHT - 1;
					// The doorway is the centre column of the z = 0 wall (SIZE / 2 = 2) at heights
					// 1 and 2. Every cell that is neither shell nor door gets 0, which clears the
					// interior.
					boolean door = x == SIZE / 2 && z == 0 && (y == 1 || y == 2);
					placeBlockAtCurrentPosition(world, shell && !door ? amq.z.cm : 0, 0, x, y, z);
				}
			}
		}
		EntityMageVillager mage = new EntityMageVillager(world);
		// The mage's x and z are minX + 2.5 and minZ + 2.5, the middle of the centre block, one
		// layer above the bottom.
		mage.b(minX + SIZE / 2 + 0.5, minY + 1, minZ + SIZE / 2 + 0.5);
		world.d(mage);
		return true;
	}
}
