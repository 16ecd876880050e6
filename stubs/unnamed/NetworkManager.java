// Stand-in for Minecraft's network connection (NetworkManager); packets travel in memory, so it carries nothing.
package unnamed;

public class NetworkManager {
}
