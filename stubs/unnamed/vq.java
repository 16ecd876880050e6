// Stand-in for Minecraft's block item (ItemBlock); its item id is the block id.
package unnamed;

public class vq extends up {
	public vq(int id) {
		super(id);
	}
}
