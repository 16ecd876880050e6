/*
 * Appends one trade to the villager's list on each call, without clearing it: two blank runes for
 * one rune drawn uniformly from eight coloured ones. Each colour has a one-in-eight chance.
 */
package welrevio.arsmagica.entities.ai;

import java.util.List;
import java.util.Random;

import cpw.mods.fml.common.registry.VillagerRegistry.IVillageTradeHandler;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.MerchantRecipe;
import unnamed.md;
import unnamed.up;
import unnamed.ur;

/**
 * Trades of the mage villager: each call offers one random coloured rune for two blank runes.
 */
public class MageVillagerTrade implements IVillageTradeHandler
{
	@Override
	public void manipulateTradesForVillager(md villager, List recipeList, Random random)
	{
		// The static fields are read at call time, so InstantiateItems must have filled them
		// first. blankRune is never offered.
		up[] runes = new up[] { ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.yellowRune, ArsMagicaItemsCommonProxy.greenRune, ArsMagicaItemsCommonProxy.purpleRune,
				ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.orangeRune };
		recipeList.add(new MerchantRecipe(new ur(ArsMagicaItemsCommonProxy.blankRune, 2), new ur(runes[random.nextInt(runes.length)])));
	}
}
