// Stand-in for Minecraft's item stack (ItemStack).
package unnamed;

public class ur {
	public int stackSize;
	public int itemID;
	private int itemDamage;
	public bq stackTagCompound;

	public ur(int id, int count, int damage) {
		itemID = id;
		stackSize = count;
		// Keeps a negative damage; Minecraft's stack raises it to zero.
		itemDamage = damage;
	}

	public ur(amq block) {
		this(block.cm, 1, 0);
	}

	public ur(up item) {
		this(item.cj, 1, 0);
	}

	public ur(up item, int count) {
		this(item.cj, count, 0);
	}

	public up b() {
		return up.e[itemID];
	}

	public int j() {
		return itemDamage;
	}

	public void setTagCompound(bq tag) {
		stackTagCompound = tag;
	}

	public bq writeToNBT(bq tag) {
		tag.setShort("id", (short) itemID);
		tag.setByte("Count", (byte) stackSize);
		tag.setShort("Damage", (short) itemDamage);
		if (stackTagCompound != null) tag.a("tag", stackTagCompound);
		return tag;
	}

	public static ur loadItemStackFromNBT(bq tag) {
		ur stack = new ur(tag.getShort("id"), tag.getByte("Count"), tag.getShort("Damage"));
		if (tag.b("tag")) stack.stackTagCompound = tag.getCompoundTag("tag");
		return stack;
	}

	public ur copy() {
		ur copy = new ur(itemID, stackSize, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.copy();
		return copy;
	}
}
