// Stand-in for Minecraft's village building piece (ComponentVillage): a box of a village that builds itself into the world.
package unnamed;

import java.util.Random;

public abstract class ComponentVillage {
	// The piece's box, both corners inside it.
	public int minX, minY, minZ, maxX, maxY, maxZ;

	protected ComponentVillage(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		minX = x;
		minY = y;
		minZ = z;
		maxX = x + sizeX - 1;
		maxY = y + sizeY - 1;
		maxZ = z + sizeZ - 1;
	}

	public boolean intersectsWith(ComponentVillage other) {
		return maxX >= other.minX && minX <= other.maxX && maxY >= other.minY && minY <= other.maxY && maxZ >= other.minZ && minZ <= other.maxZ;
	}

	// Builds the piece into the world; false when it could not.
	public abstract boolean addComponentParts(yc world, Random random);

	// Sets a block at x, y, z counted from the box's least corner.
	protected void placeBlockAtCurrentPosition(yc world, int id, int meta, int x, int y, int z) {
		// Minecraft also turns x and z by the piece's facing and sets only blocks inside the given
		// bounding box.
		world.d(minX + x, minY + y, minZ + z, id, meta);
	}
}
