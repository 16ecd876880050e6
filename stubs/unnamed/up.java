// Stand-in for Minecraft's item (Item); the registry up.e (itemsList) is indexed by item id = 256 + constructor id.
package unnamed;

import java.util.List;
import java.util.Random;

public class up {
	public static final up[] e = new up[32000];
	public static final up[] itemsList = e;
	protected static Random d = new Random();
	public final int cj;
	public CreativeTabs tabToDisplayOn;

	public up(int id) {
		cj = 256 + id;
		// Silently overwrites an occupied slot; Minecraft prints a conflict warning.
		e[cj] = this;
	}

	// The creative tab that shows the item.
	public up a(CreativeTabs tab) {
		tabToDisplayOn = tab;
		return this;
	}

	public ur onItemRightClick(ur stack, yc world, qx player) {
		return stack;
	}

	public boolean onItemUse(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public boolean itemInteractionForEntity(ur stack, qx player, md target) {
		return false;
	}

	public int getMaxItemUseDuration(ur stack) {
		return 0;
	}

	public void onUsingItemTick(ur stack, qx player, int count) {
	}

	public void onPlayerStoppedUsing(ur stack, yc world, qx player, int itemInUseCount) {
	}

	public void addInformation(ur stack, qx player, List list, boolean advanced) {
	}
}
