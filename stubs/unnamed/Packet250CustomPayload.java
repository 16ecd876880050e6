// Stand-in for Minecraft's custom payload packet (Packet250CustomPayload).
package unnamed;

public class Packet250CustomPayload extends Packet {
	public String channel;
	public int length;
	public byte[] data;
}
