// Stand-in for Minecraft's block access view (IBlockAccess).
package unnamed;

public interface ym {
	any q(int x, int y, int z);
}
