// Stand-in for Minecraft's player entity (EntityPlayer).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.server.MinecraftServer;
import cpw.mods.fml.common.network.Player;

public class qx extends md implements Player, ICommandSender {
	public String bR;
	public InventoryPlayer bJ = new InventoryPlayer(this);
	public int ce;
	public int aq;
	public s spawnChunk;
	public List<String> chatMessages = new ArrayList<String>();
	public HashMap<Integer, Integer> stats = new HashMap<Integer, Integer>();
	public Object openContainer;
	private ur itemInUse;
	private int itemInUseCount;

	public qx(yc world, String name) {
		super(world);
		bR = name;
		O = 1.8F;
	}

	public float e() {
		return 1.62F;
	}

	public void b(String message) {
		chatMessages.add(message);
	}

	public void sendChatToPlayer(String message) {
		b(message);
	}

	public String getCommandSenderName() {
		return bR;
	}

	public boolean canCommandSenderUseCommand(int level, String command) {
		return level <= 0;
	}

	public ur bS() {
		return bJ.getCurrentItem();
	}

	// Drops the held item: one of it, or the whole stack.
	public void f(boolean wholeStack) {
		ur held = bS();
		if (held == null) return;
		a(bJ.decrStackSize(bJ.currentItem, wholeStack ? held.stackSize : 1), e());
	}

	public s bZ() {
		return spawnChunk;
	}

	public s aJ() {
		return null;
	}

	public void a(Achievement stat, int amount) {
		Integer old = stats.get(stat.e);
		stats.put(stat.e, (old == null ? 0 : old) + amount);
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

	public int getItemInUseCount() {
		return itemInUseCount;
	}

	public void stopUsingItem() {
		if (itemInUse != null) itemInUse.b().onPlayerStoppedUsing(itemInUse, p, this, itemInUseCount);
		itemInUse = null;
		itemInUseCount = 0;
	}

	// What a client's right click at air, at a block face or at an entity causes on the server.
	public void useHeldItem() {
		ur held = bS();
		if (held == null) return;
		ur result = held.b().onItemRightClick(held, p, this);
		bJ.setInventorySlotContents(bJ.currentItem, result != null && result.stackSize > 0 ? result : null);
	}

	public boolean useHeldItemOn(int x, int y, int z, int side) {
		amq block = amq.p[p.a(x, y, z)];
		if (block != null && block.onBlockActivated(p, x, y, z, this, side, 0.5F, 0.5F, 0.5F)) return true;
		ur held = bS();
		if (held == null) return false;
		boolean used = held.b().onItemUse(held, this, p, x, y, z, side, 0.5F, 0.5F, 0.5F);
		if (held.stackSize <= 0) bJ.setInventorySlotContents(bJ.currentItem, null);
		return used;
	}

	public boolean useHeldItemOn(md target) {
		ur held = bS();
		if (held == null) return false;
		boolean used = held.b().itemInteractionForEntity(held, this, target);
		if (held.stackSize <= 0) bJ.setInventorySlotContents(bJ.currentItem, null);
		return used;
	}

	public void onUpdate() {
		super.onUpdate();
		if (itemInUse == null) return;
		if (itemInUse != bS()) {
			itemInUse = null;
			itemInUseCount = 0;
			return;
		}
		itemInUse.b().onUsingItemTick(itemInUse, this, itemInUseCount);
		if (--itemInUseCount <= 0) itemInUse = null;
	}

	protected void writeEntityToNBT(bq tag) {
		super.writeEntityToNBT(tag);
		tag.a("XpLevel", ce);
		tag.a("Dimension", aq);
	}

	protected void readEntityFromNBT(bq tag) {
		super.readEntityFromNBT(tag);
		ce = tag.e("XpLevel");
		aq = tag.e("Dimension");
	}
}
