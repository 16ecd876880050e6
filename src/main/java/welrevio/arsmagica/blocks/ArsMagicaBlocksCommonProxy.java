/*
 * InstantiateBlocks creates each block with a config id and passes it through Add, which records
 * its display name in insertion order and applies the creative tab. InitNames and RegisterBlocks
 * then walk that record, while InitRecipes reads the static fields. InstantiateBlocks must
 * therefore run first, or the later steps see an empty map and null blocks. AMCore.config must be
 * loaded and AMCore.proxy.AMCreativeTab_Blocks set before InstantiateBlocks runs, and the item
 * statics must be set before InitRecipes.
 */
package welrevio.arsmagica.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.tileentities.*;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.ur;

/**
 * The mod's blocks, their ids from the config. The ones spells place (thorns, ground runes, mage
 * lights) have no recipe.
 */
public class ArsMagicaBlocksCommonProxy
{
	/**
	 * Set by InstantiateBlocks and null until then; other classes read these statics directly.
	 */
	public static amq blockThorns;
	public static amq blueGroundRune;
	public static amq redGroundRune;
	public static amq blockMageTorchDim;
	public static amq blockMageTorchAverage;
	public static amq blockMageTorchBright;

	public static amq inscriptionTable;
	public static amq arcaneEmpowermentTable;
	public static amq essenceRefiner;
	public static amq blockCaster;
	public static amq magicFabricator;
	public static amq essenceConduit;
	public static amq calefactor;
	public static amq keystoneReceptacle;
	public static amq astralBarrier;
	public static amq seerStone;
	public static amq keystoneChest;
	public static amq arcaneGenerator;
	public static amq essenceNexus;
	public static amq crystalPillar;
	public static amq archmagePodium;

	/**
	 * A LinkedHashMap keeps registration and naming in the order the blocks were created. The keys
	 * are the block objects, each a fresh instance, so no entry replaces another.
	 */
	private Map<amq, String> names = new LinkedHashMap<amq, String>();

	public void InstantiateBlocks()
	{
		// Default ids run from 3400 to 3420 in creation order; a config entry such as block.thorns
		// overrides one of them.
		blockThorns = Add(new BlockThorns(ID("thorns", 3400)), "Thorns");
		blueGroundRune = Add(new BlockGroundRune(ID("blue_ground_rune", 3401), false), "Ice Rune");
		redGroundRune = Add(new BlockGroundRune(ID("red_ground_rune", 3402), true), "Fire Rune");
		blockMageTorchDim = Add(new BlockMageLight(ID("mage_torch_dim", 3403), 0.5F), "Dim Magelight");
		blockMageTorchAverage = Add(new BlockMageLight(ID("mage_torch_average", 3404), 0.75F), "Magelight");
		blockMageTorchBright = Add(new BlockMageLight(ID("mage_torch_bright", 3405), 1.0F), "Bright Magelight");
		inscriptionTable = Add(new BlockInscriptionTable(ID("inscription_table", 3406)), "Inscription Table");
		// These two need no subclass: the constructor reference supplies the tile entity, and 2
		// and 3 are their GUI ids.
		arcaneEmpowermentTable = Add(new BlockArsMagicaMachine(ID("arcane_empowerment_table", 3407), TileEntityArcaneEmpowermentTable::new, 2), "Arcane Empowerment Table");
		essenceRefiner = Add(new BlockArsMagicaMachine(ID("essence_refiner", 3408), TileEntityEssenceRefiner::new, 3), "Essence Refiner");
		blockCaster = Add(new BlockCaster(ID("caster", 3409)), "Caster");
		magicFabricator = Add(new BlockMagicFabricator(ID("magic_fabricator", 3410)), "Magic Fabricator");
		essenceConduit = Add(new BlockEssenceConduit(ID("essence_conduit", 3411)), "Essence Conduit");
		calefactor = Add(new BlockCalefactor(ID("calefactor", 3412)), "Calefactor");
		keystoneReceptacle = Add(new BlockKeystoneReceptacle(ID("keystone_receptacle", 3413)), "Keystone Receptacle");
		astralBarrier = Add(new BlockAstralBarrier(ID("astral_barrier", 3414)), "Astral Barrier");
		seerStone = Add(new BlockSeerStone(ID("seer_stone", 3415)), "Seer Stone");
		keystoneChest = Add(new BlockKeystoneChest(ID("keystone_chest", 3416)), "Keystone Chest");
		arcaneGenerator = Add(new BlockArcaneGenerator(ID("arcane_generator", 3417)), "Arcane Generator");
		essenceNexus = Add(new BlockEssenceNexus(ID("essence_nexus", 3418)), "Essence Nexus");
		crystalPillar = Add(new BlockCrystalPillar(ID("crystal_pillar", 3419)), "Crystal Pillar");
		archmagePodium = Add(new BlockArchmagePodium(ID("archmage_podium", 3420)), "Archmage Podium");
	}

	/**
	 * getConfigurableBlockID adds the block. prefix, and the first read stores the default in the
	 * config.
	 */
	private int ID(String key, int defaultID)
	{
		return AMCore.config.getConfigurableBlockID(key, defaultID);
	}

	private amq Add(amq block, String name)
	{
		names.put(block, name);
		return block.a(AMCore.proxy.AMCreativeTab_Blocks);
	}

	public void InitNames()
	{
		for (Map.Entry<amq, String> entry : names.entrySet())
		{
			LanguageRegistry.addName(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Machines are stone around their essence; the network's parts are glass.
	 */
	public void InitRecipes()
	{
		// Each line gives the block, the core item and the casing block; e.g. the inscription
		// table is a blankRune ringed by amq.M.
		Machine(inscriptionTable, ArsMagicaItemsCommonProxy.blankRune, amq.M);
		Machine(arcaneEmpowermentTable, ArsMagicaItemsCommonProxy.arcaneEssence, amq.as);
		Machine(essenceRefiner, ArsMagicaItemsCommonProxy.pureEssence, amq.w);
		Machine(blockCaster, ArsMagicaItemsCommonProxy.purpleRune, amq.w);
		Machine(magicFabricator, ArsMagicaItemsCommonProxy.earthEssence, amq.w);
		Machine(essenceConduit, ArsMagicaItemsCommonProxy.arcaneEssence, amq.P);
		Machine(calefactor, ArsMagicaItemsCommonProxy.fireEssence, amq.w);
		Machine(keystoneReceptacle, ArsMagicaItemsCommonProxy.enderEssence, amq.as);
		Machine(astralBarrier, ArsMagicaItemsCommonProxy.enderEssence, amq.w);
		Machine(seerStone, ArsMagicaItemsCommonProxy.airEssence, amq.w);
		Machine(keystoneChest, ArsMagicaItemsCommonProxy.keystone, amq.M);
		Machine(arcaneGenerator, ArsMagicaItemsCommonProxy.lightningEssence, amq.w);
		Machine(essenceNexus, ArsMagicaItemsCommonProxy.pureEssence, amq.P);
		Machine(crystalPillar, ArsMagicaItemsCommonProxy.arcaneEssence, amq.P);
		Machine(archmagePodium, ArsMagicaItemsCommonProxy.lifeEssence, amq.as);
	}

	private void Machine(amq block, Object core, amq casing)
	{
		// A 3x3 grid with C, the casing, in all eight outer cells and X, the core, in the centre.
		GameRegistry.addRecipe(new ur(block), "CCC", "CXC", "CCC", 'C', casing, 'X', core);
	}

	public void RegisterBlocks()
	{
		// Registers every block that Add recorded, in creation order.
		for (amq block : names.keySet())
		{
			GameRegistry.registerBlock(block);
		}
	}

	public void RegisterTileEntities()
	{
		// Each class appears once even when several blocks share it; e.g.
		// TileEntityArsMagicaPowerInteraction serves the generator, nexus and pillar.
		Class[] tiles = { TileEntityArsMagica.class, TileEntityArsMagicaPowerInteraction.class, TileEntityInscriptionTable.class, TileEntityArcaneEmpowermentTable.class, TileEntityEssenceRefiner.class, TileEntityBlockCaster.class, TileEntityMagicFabricator.class, TileEntityEssenceConduit.class, TileEntityCalefactor.class, TileEntityKeystoneReceptacle.class, TileEntityAstralBarrier.class, TileEntitySeerStone.class, TileEntityKeystoneChest.class };
		for (Class tile : tiles)
		{
			// The simple class name becomes the registered id, so renaming a class changes the id
			// its tiles are registered under.
			GameRegistry.registerTileEntity(tile, tile.getSimpleName());
		}
	}
}
