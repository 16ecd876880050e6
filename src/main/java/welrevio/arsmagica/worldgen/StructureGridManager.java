/*
 * Keeps structure positions as int triples {x, y, z}. It answers whether a 256-block grid cell
 * already holds one and which one is nearest a point. It writes the list as a nested bq under key
 * in a root bq and reads it back from there. ReadFromNBT replaces the whole list, so positions
 * added before it are lost.
 */
package welrevio.arsmagica.worldgen;

import java.util.ArrayList;
import java.util.List;

import welrevio.arsmagica.codechicken.WRVector3;

import unnamed.bq;

/**
 * The places of one kind of structure, on a grid of CELL_SIZE square cells that each hold at most
 * one of them. Saved under its own key of a compound.
 */
public class StructureGridManager
{
	private static final int CELL_SIZE = 256;
	private String key;
	private List<int[]> structures = new ArrayList<int[]>();

	public StructureGridManager(String key)
	{
		this.key = key;
	}

	public void AddStructure(int x, int y, int z)
	{
		structures.add(new int[]{x, y, z});
	}

	public boolean IsCellFree(int x, int z)
	{
		for (int[] s : structures)
		{
			// Math.floorDiv puts negative coordinates in the right cell. x = -1 falls in cell -1,
			// whereas plain division would put it in cell 0 together with x = 1.
			if (Math.floorDiv(s[0], CELL_SIZE) == Math.floorDiv(x, CELL_SIZE) && Math.floorDiv(s[2], CELL_SIZE) == Math.floorDiv(z, CELL_SIZE)) return false;
		}
		return true;
	}

	/**
	 * The closest structure to x, y, z, or the zero vector when there is none.
	 */
	public WRVector3 GetNearestStructure(int x, int y, int z)
	{
		// A caller cannot tell the empty case from a structure that really stands at 0, 0, 0.
		WRVector3 nearest = new WRVector3(0, 0, 0);
		double best = Double.MAX_VALUE;
		for (int[] s : structures)
		{
			// The squared distance is computed in double, so large differences cannot overflow
			// int, and comparing squares picks the same structure as comparing distances. With
			// strict <, a tie keeps the earlier entry.
			double d = (double)(s[0] - x) * (s[0] - x) + (double)(s[1] - y) * (s[1] - y) + (double)(s[2] - z) * (s[2] - z);
			if (d < best)
			{
				best = d;
				nearest = new WRVector3(s[0], s[1], s[2]);
			}
		}
		return nearest;
	}

	public void WriteToNBT(bq root)
	{
		bq grid = new bq();
		grid.a("count", structures.size());
		for (int i = 0; i < structures.size(); i++)
		{
			// Entries are written as structure_0 up to structure_(count-1), the names and order
			// ReadFromNBT reads back.
			grid.setIntArray("structure_" + i, structures.get(i));
		}
		root.a(key, grid);
	}

	/**
	 * Replaces the places with those saved in root, if it holds any.
	 */
	public void ReadFromNBT(bq root)
	{
		// When key is absent the current list is kept as it is, not cleared.
		if (!root.b(key)) return;
		bq grid = (bq)root.a(key);
		structures.clear();
		for (int i = 0; i < grid.e("count"); i++)
		{
			structures.add(grid.getIntArray("structure_" + i));
		}
	}
}
