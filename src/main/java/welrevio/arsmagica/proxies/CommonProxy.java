/*
 * Sets up the shared game content and answers server-side requests for it. The constructor
 * registers a server tick handler and creates the maps. Init must then run once to build the
 * packet sender, the item, block and spell lists, the projectile table, entity IDs, spawns and
 * village hooks, in a fixed order. After that, getServerGuiElement maps a GUI ID to a container,
 * and GetSpellRecipeRandomSeed hands out a per-player seed that is checked against rune recipe
 * clashes. The magic-level, sync and archmage-tower methods act on entity properties and worlds,
 * while texture, sound and particle methods are empty or return defaults here and are public so a
 * subclass can override them.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.server.FMLServerHandler;

import java.util.HashMap;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.AMCreativeTab;
import welrevio.arsmagica.AMExtendedProperties;
import welrevio.arsmagica.AMPowerLibrary;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.blocks.RecipesInscriptionTable;
import welrevio.arsmagica.blocks.containers.ContainerArcaneEmpowermentTable;
import welrevio.arsmagica.blocks.containers.ContainerAstralBarrier;
import welrevio.arsmagica.blocks.containers.ContainerCalefactor;
import welrevio.arsmagica.blocks.containers.ContainerCaster;
import welrevio.arsmagica.blocks.containers.ContainerEssenceConduit;
import welrevio.arsmagica.blocks.containers.ContainerEssenceRefiner;
import welrevio.arsmagica.blocks.containers.ContainerInscriptionTable;
import welrevio.arsmagica.blocks.containers.ContainerKeystoneChest;
import welrevio.arsmagica.blocks.containers.ContainerKeystoneReceptacle;
import welrevio.arsmagica.blocks.containers.ContainerMagicFabricator;
import welrevio.arsmagica.blocks.containers.ContainerSeerStone;
import welrevio.arsmagica.blocks.tileentities.TileEntityArcaneEmpowermentTable;
import welrevio.arsmagica.blocks.tileentities.TileEntityAstralBarrier;
import welrevio.arsmagica.blocks.tileentities.TileEntityBlockCaster;
import welrevio.arsmagica.blocks.tileentities.TileEntityCalefactor;
import welrevio.arsmagica.blocks.tileentities.TileEntityEssenceConduit;
import welrevio.arsmagica.blocks.tileentities.TileEntityEssenceRefiner;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneChest;
import welrevio.arsmagica.blocks.tileentities.TileEntityKeystoneReceptacle;
import welrevio.arsmagica.blocks.tileentities.TileEntityMagicFabricator;
import welrevio.arsmagica.blocks.tileentities.TileEntitySeerStone;
import welrevio.arsmagica.entities.EntityBattleChicken;
import welrevio.arsmagica.entities.EntityDarkMage;
import welrevio.arsmagica.entities.EntityDryad;
import welrevio.arsmagica.entities.EntityHealingRing;
import welrevio.arsmagica.entities.EntityHecate;
import welrevio.arsmagica.entities.EntityInsectSwarm;
import welrevio.arsmagica.entities.EntityLightMage;
import welrevio.arsmagica.entities.EntityMageVillager;
import welrevio.arsmagica.entities.EntityManaCreeper;
import welrevio.arsmagica.entities.EntityManaElemental;
import welrevio.arsmagica.entities.EntityManaVortex;
import welrevio.arsmagica.entities.EntitySpellProjectile;
import welrevio.arsmagica.entities.EntitySummonedEarthGolem;
import welrevio.arsmagica.entities.EntitySummonedFireElemental;
import welrevio.arsmagica.entities.EntitySummonedLich;
import welrevio.arsmagica.entities.EntitySummonedShadow;
import welrevio.arsmagica.entities.EntitySummonedSkeleton;
import welrevio.arsmagica.entities.EntityTowerGuardian;
import welrevio.arsmagica.entities.EntityWaterElemental;
import welrevio.arsmagica.entities.EntityWisp;
import welrevio.arsmagica.entities.ai.MageVillagerTrade;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.items.ContainerKeystone;
import welrevio.arsmagica.items.ItemKeystone;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.spells.ContainerSpellBook;
import welrevio.arsmagica.spells.ItemSpellBook;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;
import welrevio.arsmagica.worldgen.AMVillageCreationHandler;

import net.minecraft.server.MinecraftServer;

import unnamed.any;
import unnamed.in;
import unnamed.lq;
import unnamed.md;
import unnamed.me;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;
import unnamed.yn;
import unnamed.yy;

/**
 * Implements IGuiHandler, and both GUI callbacks route through getServerGuiElement. Static fields
 * hold data shared by every instance, so constructing a second instance replaces allProjectiles
 * and tickHandler.
 */
public class CommonProxy implements IGuiHandler
{
	/**
	 * Created in Init, not the constructor, so it is null until Init runs. InitSpells reads its
	 * allSpells array.
	 */
	public SpellList spells;
	/**
	 * Null until Init, which calls InstantiateItems, InitNames and InitRecipes on it in that
	 * order.
	 */
	public ArsMagicaItemsCommonProxy items;
	/**
	 * Null until Init, which calls InstantiateBlocks, InitNames, InitRecipes, RegisterBlocks and
	 * RegisterTileEntities on it in that order.
	 */
	public ArsMagicaBlocksCommonProxy blocks;
	
	/**
	 * Null until Init. handleExtendedPropertySync sends through it, so that method must not run
	 * before Init.
	 */
	public ArsMagicaPacketSender packetSender;
	public ArsMagicaUtilsCommon utils;
	
	/**
	 * Caches one recipe seed per key taken from player.bR. An entry is added on the first request
	 * and reused afterwards, so the seed for a key stays stable for the life of this map.
	 */
	public HashMap<String, Integer> spellRandomKeys;
	
	protected HashMap extendedProperties;
	
	/**
	 * Counts handleArchmageSpawn calls since the last generation attempt. It resets to 0 on every
	 * fifth call while the tower is missing.
	 */
	public int AMWGenTicks = 0;
	
	/**
	 * Set to null by the constructor, and nothing in this class assigns them afterwards.
	 */
	public AMCreativeTab AMCreativeTab_Items;
	public AMCreativeTab AMCreativeTab_Blocks;
	public AMCreativeTab AMCreativeTab_Spells;
	
	//set up projectile information
	public static ProjectileInformation spellProjectileDefault;
	/**
	 * Filled by InitProjectiles with IDs 0 to 12, and each one is also stored in allProjectiles
	 * under its ID.
	 */
	public static ProjectileInformation spellProjectileHeart;
	public static ProjectileInformation spellProjectileWhite;
	public static ProjectileInformation spellProjectileFire;
	public static ProjectileInformation spellProjectilePurple;
	public static ProjectileInformation spellProjectileGreen;
	public static ProjectileInformation spellProjectileTeal;
	public static ProjectileInformation spellProjectileFrost;
	public static ProjectileInformation spellProjectileLightning;
	public static ProjectileInformation spellProjectileWater;
	public static ProjectileInformation spellProjectileDesertWind;
	public static ProjectileInformation spellProjectileSkull;
	public static ProjectileInformation spellProjectileLeaf;
	
	//Entity Base Mana levels and so forth
	public static float entityBaseMana = 100f;
	/**
	 * Static defaults shared by all instances. baseTicksForFullRegen of 12000 is ten minutes at
	 * the standard 20 game ticks a second, and maxMagicLevel is the cap IncreaseEntityMagicLevel
	 * checks against.
	 */
	public static float entityStartMana = 100f;
	public static int entityBaseMagicLevel = 1;
	public static int entityBaseCastingMode = 1;
	public static float magicRegenPerLevelPerTick = .15f;
	public static float entityMagicPerLevelBase = .2f;
	public static float baseTicksForFullRegen = 12000;
	public static int maxMagicLevel = 50;
	
	/**
	 * Maps a projectile's Integer ID to its ProjectileInformation. It is created in the
	 * constructor, filled by InitProjectiles and read by LookupParticleInfo; because it is static,
	 * each new CommonProxy replaces it with an empty map.
	 */
	public static HashMap allProjectiles;
	
	/**
	 * Static, and assigned a ServerTickHandler in the constructor. blackoutArmorPiece relies on
	 * that when it casts it back.
	 */
	public static ITickHandler tickHandler;
	
	/**
	 * Registers the tick handler for Side.SERVER only. The maps are created here because
	 * InitProjectiles and GetSpellRecipeRandomSeed put into them without null checks, so they must
	 * exist before Init runs.
	 */
	public CommonProxy()
	{
		utils = new ArsMagicaUtilsCommon();
		tickHandler = new ServerTickHandler();
		TickRegistry.registerTickHandler(tickHandler, Side.SERVER);
		allProjectiles = new HashMap();
		spellRandomKeys = new HashMap();
		AMCreativeTab_Items = null;
		AMCreativeTab_Blocks = null;
		AMCreativeTab_Spells = null;
		extendedProperties = new HashMap();
	}
	
	/**
	 * Casts the entity's AMExtendedProperties field. A ClassCastException follows if that field
	 * holds another type, and a null field comes back as null, which the methods below then call
	 * methods on.
	 */
	public AMExtendedProperties ExtendedPropertiesFor(md entity)
	{
		return (AMExtendedProperties)entity.AMExtendedProperties;
	}
	
	/**
	 * Steps are ordered so later ones find earlier results. The four lists are constructed before
	 * any of their methods run, items and blocks are instantiated before names and recipes are
	 * set, blocks are registered before tile entities, and InitSpells runs after spells exists.
	 * InitProjectiles uses allProjectiles, which the constructor made.
	 */
	public void Init()
	{
		FMLLog.finer("Ars Magica >> Instantiating Packet Sender");
		packetSender = new ArsMagicaPacketSender();
		FMLLog.finer("Ars Magica >> Instantiating Items List");
		items = new ArsMagicaItemsCommonProxy();
		FMLLog.finer("Ars Magica >> Instantiating Blocks List");
		blocks = new ArsMagicaBlocksCommonProxy();
		FMLLog.finer("Ars Magica >> Instantiating Spell List");
		spells = new SpellList();
		FMLLog.finer("Ars Magica >> Initiating Projectiles");
		InitProjectiles();
		FMLLog.finer("Ars Magica >> Initializing Items");
		items.InstantiateItems();
		FMLLog.finer("Ars Magica >> Initializing Blocks");
		blocks.InstantiateBlocks();
		FMLLog.finer("Ars Magica >> Initializing Names");
		items.InitNames();
		blocks.InitNames();
		FMLLog.finer("Ars Magica >> Initializing Recipes");
		items.InitRecipes();
		blocks.InitRecipes();
		FMLLog.finer("Ars Magica >> Registering Blocks");
		blocks.RegisterBlocks();
		FMLLog.finer("Ars Magica >> Registering Tile Entities");
		blocks.RegisterTileEntities();
		FMLLog.finer("Ars Magica >> Registering Entities");
		RegisterEntities();
		FMLLog.finer("Ars Magica >> Registering Renderers");
		registerRenderInformation();
		FMLLog.finer("Ars Magica >> Initializing Spells");
		InitSpells();
		FMLLog.finer("Ars Magica >> Initializing Spawns");
		InitSpawns();
		FMLLog.info("Ars Magica >> Registering Village Modifications");
		RegisterVillageModifications();
		AMPowerLibrary.initializePowerLookups();
		
		FMLLog.finer("Ars Magica: Common Proxy Initialized.");
	}
	
	//Set up particle projectiles: (EntityID, Texture file, first frame offset, last frame offset, texture iteration speed)
	public void InitProjectiles()
	{
		// The five-argument form follows the comment above. The three-argument form (Heart, Frost,
		// Water, Skull, Leaf) passes one number in place of the frame range and speed. setRGB and
		// setImageAndFrameSize return a ProjectileInformation, and that result is what the field
		// keeps.
		spellProjectileDefault = new ProjectileInformation(0,GetFXTexturePath("projectileFire.png"),0,9,15);
		spellProjectileFire = new ProjectileInformation(1,GetFXTexturePath("projectileFire.png"),0,9,5);
		spellProjectileWhite = new ProjectileInformation(2,GetFXTexturePath("projectileWind.png"),0,9,15);
		spellProjectilePurple = new ProjectileInformation(3,GetFXTexturePath("projectileArcane.png"),0,7,3);
		spellProjectileHeart = new ProjectileInformation(4, GetFXTexturePath("particles_static.png"), 3);
		spellProjectileGreen = new ProjectileInformation(5, GetFXTexturePath("sparkles.png"), 0, 8, 3).setRGB(0.15f, .92f, .37f);
		spellProjectileTeal = new ProjectileInformation(6, GetFXTexturePath("sparkles.png"), 0, 8, 3).setRGB(.15f, .37f, .92f);
		spellProjectileFrost = new ProjectileInformation(7, GetFXTexturePath("magic_explosion.png"), 2).setRGB(.77f, .96f, 1f);
		spellProjectileLightning = new ProjectileInformation(8, GetFXTexturePath("lightning_projectile.png"), 0, 3, 3).setImageAndFrameSize(256, 128);
		spellProjectileWater = new ProjectileInformation(9, GetFXTexturePath("water_bolt.png"), 0).setImageAndFrameSize(420, 420);
		spellProjectileDesertWind = new ProjectileInformation(10, GetFXTexturePath("projectileWind.png"), 0, 9, 15).setRGB(.94f, .71f, .46f);
		spellProjectileSkull = new ProjectileInformation(11, GetFXTexturePath("skull.png"), 0).setImageAndFrameSize(640, 640);
		spellProjectileLeaf = new ProjectileInformation(12, GetFXTexturePath("leaf.png"), 0).setImageAndFrameSize(70, 35);
		
		// Keys are the IDs given above, read back through GetID and autoboxed to Integer. Two
		// projectiles sharing an ID would leave only the later one in the map.
		allProjectiles.put(spellProjectileDefault.GetID(), spellProjectileDefault);
		allProjectiles.put(spellProjectileFire.GetID(), spellProjectileFire);
		allProjectiles.put(spellProjectileWhite.GetID(), spellProjectileWhite);
		allProjectiles.put(spellProjectilePurple.GetID(), spellProjectilePurple);
		allProjectiles.put(spellProjectileHeart.GetID(), spellProjectileHeart);
		allProjectiles.put(spellProjectileGreen.GetID(), spellProjectileGreen);
		allProjectiles.put(spellProjectileTeal.GetID(), spellProjectileTeal);
		allProjectiles.put(spellProjectileFrost.GetID(), spellProjectileFrost);
		allProjectiles.put(spellProjectileLightning.GetID(), spellProjectileLightning);
		allProjectiles.put(spellProjectileWater.GetID(), spellProjectileWater);
		allProjectiles.put(spellProjectileDesertWind.GetID(), spellProjectileDesertWind);
		allProjectiles.put(spellProjectileSkull.GetID(), spellProjectileSkull);
		allProjectiles.put(spellProjectileLeaf.GetID(), spellProjectileLeaf);
	}
	
	/**
	 * Returns the cached seed for player.bR, or rolls a new one. Each roll is stored in the map
	 * before duplicateRecipesExist runs, so the map holds the candidate during that check. The
	 * loop repeats until no two spells report equal rune arrays, and the last candidate stays
	 * stored and is returned.
	 */
	public int GetSpellRecipeRandomSeed(qx player)
	{
		if (spellRandomKeys.containsKey(player.bR)) 
		{
			return spellRandomKeys.get(player.bR);
		}
		else
		{
			int newKey = 0;
			boolean duplicates = true;
			//keep rolling until no two spells share a rune recipe
			while (duplicates)
			{
				// The bound is 2147483647 - 50000 = 2147433647, so the seed lies in 0 to
				// 2147433646 inclusive. A fresh Random is built for each roll.
				newKey = new Random().nextInt(Integer.MAX_VALUE-50000);
				spellRandomKeys.put(player.bR, newKey);
				duplicates = duplicateRecipesExist(player);
			}
			// Reached only when a new seed was made, so cached lookups never flag the data
			// handler.
			AMCore.dataHandler.SetPendingWrite();
			return newKey;

		}
	}

	/**
	 * Compares every ordered pair of distinct spells, so each pair is checked twice, once in each
	 * direction. It logs both names and returns true at the first match. It returns false when
	 * none match, which includes an empty or single-entry spell array.
	 */
	private boolean duplicateRecipesExist(qx player) 
	{
		for (ItemSpellScroll spell : SpellList.allSpells)
		{
			up[] currentSpellRecipe = spell.GetRequiredRunes(player);
			for (ItemSpellScroll check : SpellList.allSpells)
			{
				if (check != spell)
				{
					up[] checkSpellRecipe = check.GetRequiredRunes(player);
					if (ArraysMatch(currentSpellRecipe, checkSpellRecipe))
					{
						FMLLog.info("Duplicate Spell Recipes Generated on " + spell.SpellScrollName() + " and " + check.SpellScrollName());
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Equal only when the lengths match and every slot holds the same reference, compared with !=
	 * rather than equals. Order counts: [r1, r2] and [r2, r1] do not match.
	 */
	private boolean ArraysMatch(up[] a, up[] b) 
	{
		if (a.length != b.length) return false;
		for (int i = 0; i < a.length; i++)
		{
			if (a[i] != b[i]) return false;
		}
		return true;
	}

	/**
	 * Returns null for any ID InitProjectiles did not store, including every ID before it has run.
	 * The int is autoboxed to Integer so it matches the keys stored there.
	 */
	public static ProjectileInformation LookupParticleInfo(int id)
	{
		if (allProjectiles.containsKey(id))
		{
			return (ProjectileInformation)allProjectiles.get(id);
		}
		return null;
	}
	
	public void registerRenderInformation()
	{
		//particle rendering criteria should be registered in the client proxy. Nothing needs to be done here.
	}
	
	/**
	 * IDs 5 and 11 read the stack from player.bS() instead of the world, so they are exempt from
	 * the null check on te; every other ID needs a non-null te. Each block case checks the type
	 * with instanceof before casting, so a mismatch yields null instead of a ClassCastException.
	 * IDs with no case, such as 0, 9 or 15, reach default and return null.
	 */
	@Override
	public Object getServerGuiElement(int ID, qx player, yc world, int x, int y, int z) 
	{
		any te = world.q(x, y, z);
		if (te == null && ID != 5 && ID != 11) return null;
		switch (ID)
		{
			case 1:
				if (!(te instanceof TileEntityInscriptionTable))
					return null;
				return new ContainerInscriptionTable(player.bJ, (TileEntityInscriptionTable)te);
			case 2:
				if (!(te instanceof TileEntityArcaneEmpowermentTable))
					return null;
				return new ContainerArcaneEmpowermentTable((TileEntityArcaneEmpowermentTable)te);
			case 3:
				if (!(te instanceof TileEntityEssenceRefiner))
					return null;
				return new ContainerEssenceRefiner(player.bJ,(TileEntityEssenceRefiner)te);
			case 4:
				if (!(te instanceof TileEntityBlockCaster))
					return null;
				return new ContainerCaster(player.bJ, (TileEntityBlockCaster)te);
			case 5:
			{
				ur bookStack = player.bS();
				// Returns null unless bookStack.b() is an ItemSpellBook (instanceof is also false
				// for null). The container receives the stack and the inventory that
				// ConvertToInventory builds from it.
				if (bookStack.b() == null || !(bookStack.b() instanceof ItemSpellBook)) return null;
				ItemSpellBook item = (ItemSpellBook)bookStack.b();
				return new ContainerSpellBook(player.bJ, player.bS(), item.ConvertToInventory(bookStack));
			}
			case 6:
				if (!(te instanceof TileEntityMagicFabricator))
					return null;
				return new ContainerMagicFabricator(player.bJ, (TileEntityMagicFabricator)te);
			case 7:
				if (!(te instanceof TileEntityEssenceConduit))
					return null;
				return new ContainerEssenceConduit(player.bJ, (TileEntityEssenceConduit)te);
			case 8:
				if (!(te instanceof TileEntityCalefactor))
					return null;
				// Unlike the other block containers, this one receives the whole player rather
				// than player.bJ.
				return new ContainerCalefactor(player,(TileEntityCalefactor)te);
			case 10:
				if (!(te instanceof TileEntityKeystoneReceptacle))
					return null;
				return new ContainerKeystoneReceptacle(player.bJ, (TileEntityKeystoneReceptacle)te);
			case 11:
			{
				ur keystoneStack = player.bS();
				// Same pattern as case 5, but requires an ItemKeystone and builds a
				// ContainerKeystone.
				if (keystoneStack.b() == null || !(keystoneStack.b() instanceof ItemKeystone)) return null;
				ItemKeystone keystone = (ItemKeystone)keystoneStack.b();
				return new ContainerKeystone(player.bJ, player.bS(), keystone.ConvertToInventory(keystoneStack));
			}
			case 12:
				if (!(te instanceof TileEntityAstralBarrier))
					return null;
				return new ContainerAstralBarrier(player.bJ, (TileEntityAstralBarrier)te);
			case 13:
				if (!(te instanceof TileEntitySeerStone))
					return null;
				return new ContainerSeerStone(player.bJ, (TileEntitySeerStone)te);
			case 14:
				if (!(te instanceof TileEntityKeystoneChest))
					return null;
				return new ContainerKeystoneChest(player.bJ, (TileEntityKeystoneChest)te);
			default:
				return null;
		}
	}

	/**
	 * Delegates to the server method, so both sides build the same container for a given ID.
	 */
	@Override
	public Object getClientGuiElement(int ID, qx player, yc world, int x, int y, int z) 
	{
		return this.getServerGuiElement(ID, player, world, x, y, z);
	}
	
	/**
	 * Returns an empty string in this class, as do the seven path getters after it. They are
	 * public and non-final so a subclass can return real paths; InitProjectiles and
	 * RegisterVillageModifications pass on whatever they return.
	 */
	public String getOverrideItemTexturePath()
	{
		return "";
	}

	public String getOverrideBlockTexturePath()
	{
		return "";
	}
	
	public String getOverrideProjectileTexturePath()
	{
		return "";
	}

	public String getOverrideTexturesPath()
	{
		return "";
	}
	
	public String GetGuiTexturePath(String textureFileName) 
	{
		return "";
	}

	public String GetMobTexturePath(String textureFileName) 
	{
		return "";
	}
	
	public String GetFXTexturePath(String textureFileName) 
	{
		return "";
	}

	public String GetResourcePath(String textureFileName) 
	{
		return "";
	}

	/**
	 * For each spell, registers its display name. For craftable spells it also adds an inscription
	 * table recipe that produces one scroll from GetRequiredRunes(null), passing null where
	 * GetSpellRecipeRandomSeed's check passes a player.
	 */
	public void InitSpells()
	{
		for (int i = 0; i < spells.allSpells.length; i++)
		{
			LanguageRegistry.addName(spells.allSpells[i], spells.allSpells[i].SpellScrollName());
			if (spells.allSpells[i].Craftable())
			{
				RecipesInscriptionTable.Inscription().AddRecipeFromRuneList(spells.allSpells[i].GetRequiredRunes(null), new ur(spells.allSpells[i],1));
			}
		}
	}
	
	public void InitSpawns()
	{
		// Arguments are name, spawn weight, minimum and maximum group size, creature type and
		// biome list. Example: MobWaterElemental spawns at weight 8 in groups of 1 to
		// 4.
		EntityRegistry.addSpawn("MobWisp", 6, 1, 2, me.b, new yy[]{ yy.d, yy.s, yy.e, yy.v, yy.f, yy.t, yy.g, yy.w, yy.x, yy.u, yy.r, yy.b, yy.i, yy.c });
		EntityRegistry.addSpawn("MobDryad", 10, 1, 2, me.b, new yy[]{ yy.r, yy.f, yy.t, yy.i, yy.b, yy.c, yy.h, yy.e, yy.v });
		EntityRegistry.addSpawn("MobHecate", 8, 1, 1, me.a, new yy[]{yy.r, yy.d, yy.s, yy.e, yy.v, yy.f, yy.t, yy.l, yy.m, yy.j, yy.o, yy.n, yy.w, yy.x, yy.c, yy.i, yy.h, yy.g, yy.u});
		EntityRegistry.addSpawn("MobManaElemental", 3, 1, 1, me.a, new yy[]{yy.r, yy.d, yy.s, yy.e, yy.v, yy.f, yy.t, yy.l, yy.m, yy.o, yy.n, yy.w, yy.x, yy.c, yy.i, yy.h, yy.g, yy.u});
		EntityRegistry.addSpawn("MobManaCreeper", 4, 1, 1, me.a, new yy[]{yy.r, yy.d, yy.s, yy.e, yy.v, yy.f, yy.t, yy.l, yy.m, yy.o, yy.n, yy.w, yy.x, yy.c, yy.i, yy.h, yy.g, yy.u});
		EntityRegistry.addSpawn("MobWaterElemental", 8, 1, 4, me.a, new yy[]{yy.r, yy.l, yy.m, yy.o, yy.n, yy.i, yy.h, yy.b});
		EntityRegistry.addSpawn("MobLightMage", 7, 2, 4, me.a, yn.base11Biomes);
		EntityRegistry.addSpawn("MobDarkMage", 7, 2, 4, me.a, yn.base11Biomes);
	}
	
	/**
	 * Each of the twenty entities follows the same steps: read an ID from config with a default
	 * (119 down to 100 in order), register it globally and as a mod entity under that same ID and
	 * name, then add an English name for entity.<name>.name. The shared tracking settings are a
	 * 64-block range, an update every 2 ticks and velocity updates on.
	 */
	public void RegisterEntities()
	{
		int updateFrequency = 2;
		int updateDistance = 64;
		boolean updateVelocity = true;

		FMLLog.finer("Ars Magica >> Register Earth Golem");
		int earthGolemID = AMCore.config.getConfigurableEntityID("summoned_earth_golem", 119);
		EntityRegistry.registerGlobalEntityID(EntitySummonedEarthGolem.class, "SummonedEarthGolem", earthGolemID);
		EntityRegistry.registerModEntity(EntitySummonedEarthGolem.class, "SummonedEarthGolem", earthGolemID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.SummonedEarthGolem.name", "Earth Golem");
		
		FMLLog.finer("Ars Magica >> Register Skeleton");
		int skeletonID = AMCore.config.getConfigurableEntityID("summoned_skeleton", 118);
		EntityRegistry.registerGlobalEntityID(EntitySummonedSkeleton.class, "SummonedSkeleton", skeletonID);
		EntityRegistry.registerModEntity(EntitySummonedSkeleton.class, "SummonedSkeleton", skeletonID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.SummonedSkeleton.name", "Summoned Skeleton");
		
		FMLLog.finer("Ars Magica >> Register Fire Elemental");
		int fireElementalID = AMCore.config.getConfigurableEntityID("summoned_fire_elemental", 117);
		EntityRegistry.registerGlobalEntityID(EntitySummonedFireElemental.class, "SummonedFireElemental", fireElementalID);
		EntityRegistry.registerModEntity(EntitySummonedFireElemental.class, "SummonedFireElemental", fireElementalID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.SummonedFireElemental.name", "Summoned Fire Elemental");
		
		FMLLog.finer("Ars Magica >> Register Lich");
		int lichID = AMCore.config.getConfigurableEntityID("summoned_lich", 116);
		EntityRegistry.registerGlobalEntityID(EntitySummonedLich.class, "SummonedLich", lichID);
		EntityRegistry.registerModEntity(EntitySummonedLich.class, "SummonedLich", lichID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.SummonedLich.name", "Summoned Lich");
		
		FMLLog.finer("Ars Magica >> Register Tower Guardian");
		int towerGuardianID = AMCore.config.getConfigurableEntityID("tower_guardian", 115);
		// On this overload the two hex arguments are the spawn egg's primary and secondary
		// colours; entries registered without them get no egg.
		EntityRegistry.registerGlobalEntityID(EntityTowerGuardian.class, "TowerGuardian", towerGuardianID, 0x5E0551, 0x853E7A);
		EntityRegistry.registerModEntity(EntityTowerGuardian.class, "TowerGuardian", towerGuardianID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.TowerGuardian.name", "Tower Guardian");
		
		FMLLog.finer("Ars Magica >> Register Wisp");
		int wispID = AMCore.config.getConfigurableEntityID("wisp", 114);
		EntityRegistry.registerGlobalEntityID(EntityWisp.class, "MobWisp", wispID, 0x3A8E94, 0x5FDFE8);
		EntityRegistry.registerModEntity(EntityWisp.class, "MobWisp", wispID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		// Adds a class-based spawn entry for the wisp at weight 5 in groups of exactly 1, separate
		// from the name-based entry InitSpawns adds.
		EntityRegistry.addSpawn(EntityWisp.class, 5, 1, 1, me.b, yn.base11Biomes);
		LanguageRegistry.instance().addStringLocalization("entity.MobWisp.name", "Wisp");
		
		FMLLog.finer("Ars Magica >> Register Battle Chicken");
		int battleChickenID = AMCore.config.getConfigurableEntityID("summoned_battle_chicken", 113);
		EntityRegistry.registerGlobalEntityID(EntityBattleChicken.class, "SummonedBattleChicken", battleChickenID);
		EntityRegistry.registerModEntity(EntityBattleChicken.class, "SummonedBattleChicken", battleChickenID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.SummonedBattleChicken.name", "Summoned Battle Chicken");
		
		FMLLog.finer("Ars Magica >> Register Dryad");
		int dryadID = AMCore.config.getConfigurableEntityID("dryad", 112);
		EntityRegistry.registerGlobalEntityID(EntityDryad.class, "MobDryad", dryadID, 0xEDE4BB, 0x31DE3F);
		EntityRegistry.registerModEntity(EntityDryad.class, "MobDryad", dryadID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobDryad.name", "Dryad");
		
		FMLLog.finer("Ars Magica >> Register Spell Projectile");
		int spellProjectileID = AMCore.config.getConfigurableEntityID("spell_projectile", 111);
		// No localized name is added for this entry, unlike the others.
		EntityRegistry.registerGlobalEntityID(EntitySpellProjectile.class, "SpellProjectile", spellProjectileID);
		EntityRegistry.registerModEntity(EntitySpellProjectile.class, "SpellProjectile", spellProjectileID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		
		FMLLog.finer("Ars Magica >> Register Hecate");
		int hecateID = AMCore.config.getConfigurableEntityID("hecate", 110);
		EntityRegistry.registerGlobalEntityID(EntityHecate.class, "MobHecate", hecateID, 0xc0f0c, 0x737573);
		EntityRegistry.registerModEntity(EntityHecate.class, "MobHecate", hecateID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobHecate.name", "Hecate");
		
		FMLLog.finer("Ars Magica >> Register Mana Elemental");
		int manaElementalID = AMCore.config.getConfigurableEntityID("mana_elemental", 109);
		EntityRegistry.registerGlobalEntityID(EntityManaElemental.class, "MobManaElemental", manaElementalID, 0xe8e8e8, 0xbf32bf);
		EntityRegistry.registerModEntity(EntityManaElemental.class, "MobManaElemental", manaElementalID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobManaElemental.name", "Mana Elemental");
		
		FMLLog.finer("Ars Magica >> Register Mana Creeper");
		int manaCreeperID = AMCore.config.getConfigurableEntityID("mana_creeper", 108);
		EntityRegistry.registerGlobalEntityID(EntityManaCreeper.class, "MobManaCreeper", manaCreeperID, 0xC7E4ED, 0x6BB0C7);
		EntityRegistry.registerModEntity(EntityManaCreeper.class, "MobManaCreeper", manaCreeperID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobManaCreeper.name", "Mana Creeper");

		FMLLog.finer("Ars Magica >> Register Mana Vortex");
		int manaVortexID = AMCore.config.getConfigurableEntityID("mana_vortex", 107);
		EntityRegistry.registerGlobalEntityID(EntityManaVortex.class, "ManaVortex", manaVortexID);
		EntityRegistry.registerModEntity(EntityManaVortex.class, "ManaVortex", manaVortexID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.ManaVortex.name", "Mana Vortex");
		
		FMLLog.finer("Ars Magica >> Register Water Elemental");
		int waterElementalID = AMCore.config.getConfigurableEntityID("water_elemental", 106);
		EntityRegistry.registerGlobalEntityID(EntityWaterElemental.class, "MobWaterElemental", waterElementalID, 0x409EBD, 0x253CCF);
		EntityRegistry.registerModEntity(EntityWaterElemental.class, "MobWaterElemental", waterElementalID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobWaterElemental.name", "Water Elemental");
		
		FMLLog.finer("Ars Magica >> Register Light Mage");
		int lightMageID = AMCore.config.getConfigurableEntityID("light_mage", 105);
		EntityRegistry.registerGlobalEntityID(EntityLightMage.class, "MobLightMage", lightMageID, 0xEDEDED, 0xAFE3FA);
		EntityRegistry.registerModEntity(EntityLightMage.class, "MobLightMage", lightMageID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobLightMage.name", "Light Mage");

		FMLLog.finer("Ars Magica >> Register Dark Mage");
		int darkMageID = AMCore.config.getConfigurableEntityID("dark_mage", 104);
		EntityRegistry.registerGlobalEntityID(EntityDarkMage.class, "MobDarkMage", darkMageID, 0x171717, 0xDB6225);
		EntityRegistry.registerModEntity(EntityDarkMage.class, "MobDarkMage", darkMageID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobDarkMage.name", "Dark Mage");	

		FMLLog.finer("Ars Magica >> Register Insect Swarm");
		int insectSwarmID = AMCore.config.getConfigurableEntityID("insect_swarm", 103);
		EntityRegistry.registerGlobalEntityID(EntityInsectSwarm.class, "MobInsectSwarm", insectSwarmID);
		EntityRegistry.registerModEntity(EntityInsectSwarm.class, "MobInsectSwarm", insectSwarmID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobInsectSwarm.name", "Insect Swarm");
		
		FMLLog.finer("Ars Magica >> Register Summoned Shadow");
		int summonShadowID = AMCore.config.getConfigurableEntityID("summon_shadow", 102);
		EntityRegistry.registerGlobalEntityID(EntitySummonedShadow.class, "MobSummonedShadow", summonShadowID);
		EntityRegistry.registerModEntity(EntitySummonedShadow.class, "MobSummonedShadow", summonShadowID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.MobSummonedShadow.name", "Summoned Shadow");
		
		FMLLog.finer("Ars Magica >> Register Healing Ring");
		int healingRingID = AMCore.config.getConfigurableEntityID("healing_ring", 101);
		EntityRegistry.registerGlobalEntityID(EntityHealingRing.class, "EntityHealingRing", healingRingID);
		EntityRegistry.registerModEntity(EntityHealingRing.class, "EntityHealingRing", healingRingID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.EntityHealingRing.name", "Healing Ring");
		
		FMLLog.finer("Ars Magica >> Register Mage Villager");
		int mageVillagerID = AMCore.config.getConfigurableEntityID("mage_villager", 100);
		EntityRegistry.registerGlobalEntityID(EntityMageVillager.class, "EntityMageVillager", mageVillagerID, 0xEDEDED, 0xAFE3FA);
		EntityRegistry.registerModEntity(EntityMageVillager.class, "EntityMageVillager", mageVillagerID, AMCore.instance, updateDistance, updateFrequency, updateVelocity);
		LanguageRegistry.instance().addStringLocalization("entity.EntityMageVillager.name", "Mage Villager");
		
	}
	
	/**
	 * Registers the profession texture and the trade handler under config-driven IDs, then adds
	 * the village creation handler. Init calls this after InitSpawns.
	 */
	public void RegisterVillageModifications() 
	{
		VillagerRegistry.instance().registerVillagerType(AMCore.config.getConfigurableEntityID("mage_villager_profession_id", 30), AMCore.proxy.GetMobTexturePath("light_mages/mage_villager.png"));
		VillagerRegistry.instance().registerVillageTradeHandler(AMCore.config.getConfigurableEntityID("mage_villager_profession_id", 29), new MageVillagerTrade());
		VillagerRegistry.instance().registerVillageCreationHandler(new AMVillageCreationHandler());
	}
	
	/**
	 * Returns false without changes at maxMagicLevel or above, or when the entity is a qx whose ce
	 * is below its current level. Otherwise it subtracts the current level from ce for qx entities
	 * and levels up. Example: at level 5, ce 12 becomes 7 and the level becomes 6, while ce 3
	 * returns false. Entities that are not qx level up at no cost.
	 */
	public boolean IncreaseEntityMagicLevel(md entity, yc world)
	{
		if (ExtendedPropertiesFor(entity).getMagicLevel() >= maxMagicLevel) return false;
		if (entity instanceof qx)
		{
			if (((qx)entity).ce < ExtendedPropertiesFor(entity).getMagicLevel()) return false;
		}
		if (entity instanceof qx)
		{
			((qx)entity).ce -= ExtendedPropertiesFor(entity).getMagicLevel();
			// Keeps ce from going below 0 after the subtraction.
			if (((qx)entity).ce < 0)
			{
				((qx)entity).ce = 0;
			}
		}
		ExtendedPropertiesFor(entity).MagicLevelUp();
		return true;
	}
	
	/**
	 * Sets the flag if it is not already set and always returns true, so a caller can't tell
	 * whether anything changed.
	 */
	public boolean UnlockAugmentedCasting(md entity, yc world)
	{
		if (ExtendedPropertiesFor(entity).GetHasUnlockedAugmented()) return true;
		ExtendedPropertiesFor(entity).SetHasUnlockedAugmented(true);
		return true;
	}
	
	/**
	 * Returns null in this class, so callers must handle a null particle.
	 */
	public ArsMagicaParticle spawnParticleEffect(yc world, String name, double x, double y, double z)
	{
		return null;
	}
	
	/**
	 * This and the other sound, particle and rendering methods below have empty bodies here; they
	 * are public so a subclass can override them.
	 */
	public void PlaySound(lq entity, yc world, String soundName) 
	{
	}

	public void PlaySoundAtEntity(lq entity, yc world, String soundName) 
	{
	}

	public void PlaySoundLooping(lq entity, yc world, String soundName) 
	{
	}

	public void updateParticles() 
	{
	}

	public void initParticles() 
	{
	}
	
	/**
	 * Called repeatedly, and the counter grows on every call, even once the tower exists. While
	 * the tower is missing, calls 1 to 4 return early. The fifth resets the counter to 0 and,
	 * unless worldServer.I is set, asks structureGen to generate the tower in entry 0 of
	 * MinecraftServer.D().c.
	 */
	public void handleArchmageSpawn() 
	{
		AMWGenTicks++;
		if (AMCore.structureGen.getHasGeneratedArchmageTower()) return;
		if (AMWGenTicks < 5) return;
		AMWGenTicks = 0;
		in worldServer = MinecraftServer.D().c[0];
		if (worldServer.I) return;
		FMLLog.finer("Archmage tower not detected: generating...");
		AMCore.structureGen.tryGenerateArchmageTower(worldServer);
		FMLLog.finer("Finished generating the Archmage tower.");
	}

	public void StopSound(lq entity, yc world, String soundName) 
	{
	}
	
	/**
	 * Returns the c array of the server held by FMLServerHandler; handleArchmageSpawn reads index
	 * 0 of the same field through MinecraftServer.D().
	 */
	public in[] getWorldServers()
	{
		return FMLServerHandler.instance().getServer().c;
	}
	
	/**
	 * Forwards to the tick handler. The cast holds because the constructor assigns a
	 * ServerTickHandler.
	 */
	public void blackoutArmorPiece(qx player, int slot, int cooldown)
	{
		((ServerTickHandler)tickHandler).blackoutArmorPiece(player, slot, cooldown);
	}

	public void spawnBetaTesterParticles(md ent) 
	{
	}

	public void spawnBuffParticles(md ent) 
	{
	}

	/**
	 * Returns 0 in this class for any name.
	 */
	public int getArmorRenderIndex(String armorName) 
	{
		return 0;
	}

	/**
	 * Marks a full sync once per properties object. Then, when entity.p.I is false and props
	 * reports an update, it sends the update bytes to every client as packet type 16. It needs
	 * packetSender, so it only works after Init.
	 */
	public void handleExtendedPropertySync(md entity) 
	{
		AMExtendedProperties props = ExtendedPropertiesFor(entity);
		if (!props.HasDoneFullSync())
		{
			props.setFullSync();
		}
		if (!entity.p.I)
		{
			if (props.hasUpdate())
			{
				byte[] data = props.getUpdateData();
				packetSender.sendPacketToAllClients(packetSender.createArsMagicaClientPacket((byte) 16, data));
			}
		}
	}

	/**
	 * Returns null in this class, so callers need a null check.
	 */
	public qx getLocalPlayer() 
	{
		return null;
	}

	/**
	 * Prefixes the base name; for example, "cast" becomes "amsnd.cast".
	 */
	public String GetResourceSoundName(String baseSound) 
	{
		return String.format("amsnd.%s", baseSound);
	}

	public void RenderGUIElements() 
	{
	}
}
