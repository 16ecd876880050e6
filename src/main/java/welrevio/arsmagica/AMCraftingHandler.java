package welrevio.arsmagica;

import cpw.mods.fml.common.ICraftingHandler;

import welrevio.arsmagica.spells.ITieredSpell;
import welrevio.arsmagica.spells.ItemSpellBook;

import unnamed.NBTTagCompound;
import unnamed.IInventory;
import unnamed.EntityPlayer;
import unnamed.ItemStack;

public class AMCraftingHandler implements ICraftingHandler {

    @Override
    public void onCrafting(EntityPlayer player, ItemStack item, IInventory craftMatrix) {
		// The result gets a copy of a spell book's tag from the grid. If several books have tags,
		// the last slot scanned wins.
		if (item.getItem() instanceof ItemSpellBook){
			for(int i=0; i<craftMatrix.getSizeInventory(); i++){
				ItemStack component = craftMatrix.getStackInSlot(i);
				if (component != null && component.getItem() instanceof ItemSpellBook){
					if (component.stackTagCompound != null){
						item.setTagCompound((NBTTagCompound) component.stackTagCompound.copy());
					}
				}
			}
		}
		// The achievement is granted only when the world is remote, that is, on the client.
		if (item.getItem() instanceof ITieredSpell && player.worldObj.isRemote) {
			player.addStat(AMCore.achievements.HighArsMagica, 1);
		}
	}


    @Override
    public void onSmelting(EntityPlayer player, ItemStack item) {
    }
}
