// Stand-in for Minecraft's block access view (IBlockAccess).
package unnamed;

public interface ym {
	int a(int x, int y, int z);

	int h(int x, int y, int z);

	any q(int x, int y, int z);
}
