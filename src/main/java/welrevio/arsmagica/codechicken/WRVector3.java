/*
 * Holds three mutable doubles; isZero treats the exact origin the same as no result.
 */
package welrevio.arsmagica.codechicken;

/**
 * A point or direction in the world.
 */
public class WRVector3
{
	public double x, y, z;

	public WRVector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The zero vector stands for "nothing found".
	 */
	public boolean isZero()
	{
		return x == 0 && y == 0 && z == 0;
	}
}
