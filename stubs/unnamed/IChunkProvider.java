// Stand-in for Minecraft's chunk provider (IChunkProvider).
package unnamed;

/**
 * Declares none of Minecraft's chunk methods.
 */
public interface IChunkProvider {
}
