// Stand-in for Minecraft's network packet (Packet).
package unnamed;

/**
 * Not abstract and serializes nothing, unlike Minecraft's.
 */
public class Packet {
}
