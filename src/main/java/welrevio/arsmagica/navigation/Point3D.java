/*
 * Holds three mutable ints; isZero treats block 0, 0, 0 the same as no result.
 */
package welrevio.arsmagica.navigation;

/**
 * A block position.
 */
public class Point3D
{
	public int x, y, z;

	public Point3D(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The zero position stands for "nothing found".
	 */
	public boolean isZero()
	{
		return x == 0 && y == 0 && z == 0;
	}
}
