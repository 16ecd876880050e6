// Stand-in for Minecraft's player entity (EntityPlayer).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.server.MinecraftServer;
import cpw.mods.fml.common.network.Player;

public class qx extends md implements Player {
	public String bR;
	public InventoryPlayer bJ = new InventoryPlayer();
	public int ce;
	public int aq;
	public List<String> chatMessages = new ArrayList<String>();
	public HashMap<Integer, Integer> stats = new HashMap<Integer, Integer>();
	public Object openContainer;
	private ur itemInUse;
	private int itemInUseCount;

	public qx(yc world, String name) {
		super(world);
		bR = name;
	}

	public float e() {
		return 1.62F;
	}

	public void b(String message) {
		chatMessages.add(message);
	}

	public ur bS() {
		return bJ.getCurrentItem();
	}

	// Drops the held item: one of it, or the whole stack.
	public void f(boolean wholeStack) {
		a(bJ.decrStackSize(bJ.currentItem, wholeStack ? bS().stackSize : 1), e());
	}

	// The stand-in's players have no bed or spawn point of their own.
	public s bZ() {
		return null;
	}

	public s aJ() {
		return null;
	}

	public void a(Achievement stat, int amount) {
		stats.merge(stat.e, amount, Integer::sum);
	}

	// Moves the player into the server world of that dimension; the player trackers hear it.
	public void travelToDimension(int dimension) {
		yc target = MinecraftServer.D().worldServerForDimension(dimension);
		p.e.remove(this);
		aq = dimension;
		target.d(this);
		GameRegistry.onPlayerChangedDimension(this);
	}

	public void openGui(Object mod, int id, yc world, int x, int y, int z) {
		openContainer = NetworkRegistry.instance().getServerGuiElement(mod, id, this, world, x, y, z);
	}

	public void setItemInUse(ur stack, int duration) {
		itemInUse = stack;
		itemInUseCount = duration;
	}

	public boolean isUsingItem() {
		return itemInUse != null;
	}

	public void stopUsingItem() {
		// Needs an item in use, or it throws; Minecraft's player checks for none first.
		itemInUse.b().onPlayerStoppedUsing(itemInUse, p, this, itemInUseCount);
		itemInUse = null;
		itemInUseCount = 0;
	}

	// What a client's right click at air, at a block face or at an entity causes on the server.
	public void useHeldItem() {
		ur held = bS();
		// Stores the returned stack even when it is empty; Minecraft's server empties the slot at
		// size zero.
		bJ.setInventorySlotContents(bJ.currentItem, held.b().onItemRightClick(held, p, this));
	}

	public boolean useHeldItemOn(int x, int y, int z, int side) {
		amq block = amq.p[p.a(x, y, z)];
		if (block != null && block.onBlockActivated(p, x, y, z, this, side, 0.5F, 0.5F, 0.5F)) return true;
		return bS().b().onItemUse(bS(), this, p, x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	public boolean useHeldItemOn(md target) {
		return bS().b().itemInteractionForEntity(bS(), this, target);
	}

	public void onUpdate() {
		super.onUpdate();
		if (itemInUse == null) return;
		itemInUse.b().onUsingItemTick(itemInUse, this, itemInUseCount);
		// Reaching zero only clears the item; Minecraft would finish the use, for example by
		// eating food.
		if (--itemInUseCount <= 0) itemInUse = null;
	}

	protected void writeEntityToNBT(bq tag) {
		super.writeEntityToNBT(tag);
		tag.a("XpLevel", ce);
		tag.a("Dimension", aq);
	}
}
