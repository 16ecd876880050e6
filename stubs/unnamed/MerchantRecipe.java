// Stand-in for Minecraft's villager trade offer (MerchantRecipe): what the villager takes and gives.
package unnamed;

/**
 * No second item to buy.
 */
public class MerchantRecipe {
	public final ur itemToBuy;
	public final ur itemToSell;

	public MerchantRecipe(ur buy, ur sell) {
		itemToBuy = buy;
		itemToSell = sell;
	}
}
