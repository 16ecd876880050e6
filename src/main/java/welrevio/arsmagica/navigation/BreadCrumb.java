/*
 * Links path steps and keeps the search origin for converting back to world coordinates.
 */
package welrevio.arsmagica.navigation;

/**
 * One step of a path found by PathFinder; next is the following step (null at the end). The
 * position is in the finder's local grid until unshift moves it back to world coordinates.
 */
public class BreadCrumb
{
	public Point3D position;
	public BreadCrumb next;
	// Steps from the search's start, and whether the search is done with this crumb.
	int cost;
	boolean closed;
	private Point3D origin;

	BreadCrumb(Point3D position, Point3D origin)
	{
		this.position = position;
		this.origin = origin;
	}

	public void unshift()
	{
		// Adds the origin on every call, so a second call shifts the crumb again. Local (8, 8, 8)
		// with origin (2, 56, 2) becomes (10, 64, 10).
		position = new Point3D(position.x + origin.x, position.y + origin.y, position.z + origin.z);
	}
}
