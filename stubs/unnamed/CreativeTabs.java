// Stand-in for Minecraft's creative tab (CreativeTabs).
package unnamed;

public class CreativeTabs {
	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}

	public String getTabLabel() {
		return label;
	}

	public int getIconItemIndex() {
		return 1;
	}
}
