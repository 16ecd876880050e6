/*
 * Creates every item with an id backed by the config and records its display name, then registers
 * names and crafting recipes in later passes. InstantiateItems must run first: it fills the static
 * fields and the names map that InitNames and InitRecipes read, and a recipe built before then
 * would hold null inputs. The essence recipes chain, since lightning, life and pure essence take
 * other crafted essences as inputs.
 */
package welrevio.arsmagica.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.spells.ItemSpellBook;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/**
 * The mod's items, their ids from the config: the runes spells are inscribed from, the essences
 * spells use as reagents, the spell book and the keystone. Each is a single instance, since spell
 * recipes compare runes by reference.
 */
public class ArsMagicaItemsCommonProxy
{
	public static up blankRune;
	public static up whiteRune;
	public static up blueRune;
	public static up blackRune;
	public static up yellowRune;
	public static up greenRune;
	public static up purpleRune;
	public static up redRune;
	public static up orangeRune;

	public static up arcaneEssence;
	public static up airEssence;
	public static up waterEssence;
	public static up fireEssence;
	public static up earthEssence;
	public static up iceEssence;
	public static up magmaEssence;
	public static up plantEssence;
	public static up lightningEssence;
	public static up enderEssence;
	public static up lifeEssence;
	public static up pureEssence;

	public static up spellBook;
	public static ItemKeystone keystone;

	/**
	 * The map keeps insertion order, so names are registered in creation order. An item added
	 * twice would keep only its last name.
	 */
	private Map<up, String> names = new LinkedHashMap<up, String>();

	public void InstantiateItems()
	{
		// Each id comes from the config under its key and falls back to the default: blank_rune
		// gets 22000 unless the config gives another.
		blankRune = Add(new up(ID("blank_rune", 22000)), "Blank Rune");
		whiteRune = Add(new up(ID("white_rune", 22001)), "White Rune");
		blueRune = Add(new up(ID("blue_rune", 22002)), "Blue Rune");
		blackRune = Add(new up(ID("black_rune", 22003)), "Black Rune");
		yellowRune = Add(new up(ID("yellow_rune", 22004)), "Yellow Rune");
		greenRune = Add(new up(ID("green_rune", 22005)), "Green Rune");
		purpleRune = Add(new up(ID("purple_rune", 22006)), "Purple Rune");
		redRune = Add(new up(ID("red_rune", 22007)), "Red Rune");
		orangeRune = Add(new up(ID("orange_rune", 22008)), "Orange Rune");
		arcaneEssence = Add(new up(ID("arcane_essence", 22009)), "Arcane Essence");
		airEssence = Add(new up(ID("air_essence", 22010)), "Air Essence");
		waterEssence = Add(new up(ID("water_essence", 22011)), "Water Essence");
		fireEssence = Add(new up(ID("fire_essence", 22012)), "Fire Essence");
		earthEssence = Add(new up(ID("earth_essence", 22013)), "Earth Essence");
		iceEssence = Add(new up(ID("ice_essence", 22014)), "Ice Essence");
		magmaEssence = Add(new up(ID("magma_essence", 22015)), "Magma Essence");
		plantEssence = Add(new up(ID("plant_essence", 22016)), "Plant Essence");
		lightningEssence = Add(new up(ID("lightning_essence", 22017)), "Lightning Essence");
		enderEssence = Add(new up(ID("ender_essence", 22018)), "Ender Essence");
		lifeEssence = Add(new up(ID("life_essence", 22019)), "Life Essence");
		pureEssence = Add(new up(ID("pure_essence", 22020)), "Pure Essence");
		spellBook = Add(new ItemSpellBook(ID("spell_book", 22021)), "Spell Book");
		// Add returns whatever item.a returns, typed as up, so the keystone is cast back to
		// ItemKeystone.
		keystone = (ItemKeystone)Add(new ItemKeystone(ID("keystone", 22022)), "Keystone");
	}

	private int ID(String key, int defaultID)
	{
		return AMCore.config.getConfigurableItemID(key, defaultID);
	}

	private up Add(up item, String name)
	{
		// The name is recorded before item.a is called, keyed by the item object itself.
		names.put(item, name);
		return item.a(AMCore.proxy.AMCreativeTab_Items);
	}

	public void InitNames()
	{
		for (Map.Entry<up, String> entry : names.entrySet())
		{
			// Registers every recorded name. Called before InstantiateItems, it registers nothing,
			// because the map is still empty.
			LanguageRegistry.addName(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Stone makes blank runes, and a blank rune takes its colour from an essence. Arcane essence
	 * comes from glass and obsidian and, with an element, makes that element's essence.
	 */
	public void InitRecipes()
	{
		// Two of amq.w, in any arrangement, yield a stack of two blank runes.
		GameRegistry.addShapelessRecipe(new ur(blankRune, 2), amq.w, amq.w);
		Rune(whiteRune, airEssence);
		Rune(blueRune, waterEssence);
		Rune(blackRune, enderEssence);
		Rune(yellowRune, lightningEssence);
		Rune(greenRune, plantEssence);
		Rune(purpleRune, arcaneEssence);
		Rune(redRune, fireEssence);
		Rune(orangeRune, magmaEssence);

		// Arcane essence is set up first because every later Essence call adds it as an input.
		GameRegistry.addShapelessRecipe(new ur(arcaneEssence), amq.P, amq.as);
		Essence(airEssence, amq.P);
		Essence(waterEssence, amq.D);
		Essence(fireEssence, amq.au);
		Essence(earthEssence, amq.y);
		Essence(iceEssence, amq.aW);
		Essence(magmaEssence, amq.F);
		Essence(plantEssence, amq.B);
		// Lightning takes three inputs: arcane, air and fire essence. Pure essence below takes
		// five.
		Essence(lightningEssence, airEssence, fireEssence);
		Essence(enderEssence, amq.as);
		Essence(lifeEssence, plantEssence, waterEssence);
		Essence(pureEssence, airEssence, waterEssence, fireEssence, earthEssence);

		// Eight of amq.M around one arcane essence make the book. The keystone uses eight amq.w
		// the same way.
		GameRegistry.addRecipe(new ur(spellBook), "LLL", "LAL", "LLL", 'L', amq.M, 'A', arcaneEssence);
		GameRegistry.addRecipe(new ur(keystone), "SSS", "SAS", "SSS", 'S', amq.w, 'A', arcaneEssence);
	}

	private void Rune(up rune, up essence)
	{
		// One blank rune plus one essence, in any arrangement, gives one rune of that colour.
		GameRegistry.addShapelessRecipe(new ur(rune), blankRune, essence);
	}

	private void Essence(up essence, Object... elements)
	{
		// Prepends arcane essence to the given inputs: (airEssence, fireEssence) becomes
		// {arcaneEssence, airEssence, fireEssence}. Because the array is Object[], entries may be
		// items or blocks.
		Object[] inputs = new Object[elements.length + 1];
		inputs[0] = arcaneEssence;
		System.arraycopy(elements, 0, inputs, 1, elements.length);
		GameRegistry.addShapelessRecipe(new ur(essence), inputs);
	}
}
