/*
 * Keeps one shared recipe map, reached through Inscription(), from an ordered rune list to its
 * resulting stack.
 */
package welrevio.arsmagica.blocks;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.up;
import unnamed.ur;

/**
 * The inscription table's recipes: an ordered rune sequence gives a spell scroll. Runes are single
 * item instances, so the sequences compare by reference and order.
 */
public class RecipesInscriptionTable
{
	private static final RecipesInscriptionTable instance = new RecipesInscriptionTable();

	public HashMap recipes = new HashMap();

	public static RecipesInscriptionTable Inscription()
	{
		return instance;
	}

	public void AddRecipeFromRuneList(up[] runes, ur result)
	{
		// Arrays.asList wraps the caller's array without copying, so changing that array later
		// changes the key; adding the same rune order again replaces the earlier result.
		recipes.put(Arrays.asList(runes), result);
	}
}
