/*
 * Handles crafting events: a crafted spell book takes a copy of the tag of any spell book in the
 * grid, and crafting an ITieredSpell item while player.p.I is true passes HighArsMagica and 1 to
 * player.a.
 */
package welrevio.arsmagica;

import cpw.mods.fml.common.ICraftingHandler;

import welrevio.arsmagica.spells.ITieredSpell;
import welrevio.arsmagica.spells.ItemSpellBook;

import unnamed.bq;
import unnamed.IInventory;
import unnamed.qx;
import unnamed.ur;

public class AMCraftingHandler implements ICraftingHandler {

    @Override
    public void onCrafting(qx player, ur item, IInventory craftMatrix) {
		if (item.b() instanceof ItemSpellBook){
			for(int i=0; i<craftMatrix.getSizeInventory(); i++){
				ur component = craftMatrix.getStackInSlot(i);
				// With several tagged books in the grid, the last slot scanned wins.
				if (component != null && component.b() instanceof ItemSpellBook){
					if (component.stackTagCompound != null){
						item.setTagCompound((bq) component.stackTagCompound.copy());
					}
				}
			}
		}
		if (item.b() instanceof ITieredSpell && player.p.I) {
			player.a(AMCore.achievements.HighArsMagica, 1);
		}
	}


    @Override
    public void onSmelting(qx player, ur item) {
    }
}
