// Stand-in for Minecraft's server world (WorldServer).
package unnamed;

public class in extends yc {
	private final ahv saveHandler;

	public in(ahv saveHandler, int dimension) {
		super(dimension);
		this.saveHandler = saveHandler;
	}

	public ahv J() {
		return saveHandler;
	}

	// Checks that the world's save folder is still there.
	public void D() {
		if (!saveHandler.getWorldDirectory().isDirectory()) throw new IllegalStateException("Save folder is gone: " + saveHandler.getWorldDirectory());
	}
}
