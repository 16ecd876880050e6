// Stand-in for Minecraft's block renderer (RenderBlocks); nothing is drawn.
package unnamed;

public class bbb {
}
