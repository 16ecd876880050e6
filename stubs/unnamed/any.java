// Stand-in for Minecraft's tile entity (TileEntity).
package unnamed;

public class any {
	public yc k;
	public int xCoord, yCoord, zCoord;

	public void writeToNBT(bq tag) {
		// No id tag, unlike Minecraft.
		tag.a("x", xCoord);
		tag.a("y", yCoord);
		tag.a("z", zCoord);
	}

	public void readFromNBT(bq tag) {
		xCoord = tag.e("x");
		yCoord = tag.e("y");
		zCoord = tag.e("z");
	}
}
