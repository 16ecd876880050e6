/*
 * Sets up the mod and keeps per-player hooks. FML constructs it, which fills the beta-tester
 * table, initialises buffs and registers the Forge event handler. preInit then loads the config,
 * and load builds the world generators, crafting handler, GUI handler, player tracker and
 * achievements. As a player tracker it sends packets on login and calls x() on summoned creatures
 * a player owns when they log out or change dimension. A dimension change also writes the player's
 * extended properties into storedExtProps, and the next respawn with the same bR reads them back,
 * applies the death penalty and forces a full sync.
 */
package welrevio.arsmagica;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.Init;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.Mod.PreInit;
import cpw.mods.fml.common.Mod.ServerStarting;
import cpw.mods.fml.common.Mod.ServerStopping;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkMod.SidedPacketHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.commands.SetAffinityCommand;
import welrevio.arsmagica.commands.SetMagicLevelCommand;
import welrevio.arsmagica.commands.SetSpellKnownCommand;
import welrevio.arsmagica.commands.UnlockAllSpellsCommand;
import welrevio.arsmagica.commands.UnlockAugmentedCastingCommand;
import welrevio.arsmagica.entities.EntitySummonedCreature;
import welrevio.arsmagica.proxies.AMCustomDataHandler;
import welrevio.arsmagica.proxies.ArsMagicaClientPacketHandler;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;
import welrevio.arsmagica.proxies.ArsMagicaServerPacketHandler;
import welrevio.arsmagica.proxies.CommonProxy;
import welrevio.arsmagica.spells.SpellList;
import welrevio.arsmagica.worldgen.AMWorldDecorator;
import welrevio.arsmagica.worldgen.StructureGenerator;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import unnamed.bq;
import unnamed.ServerCommandManager;
import unnamed.in;
import unnamed.md;
import unnamed.ICommandManager;
import unnamed.qx;

/**
 * Clients must have the mod but servers need not; client packets arrive on channel SC_Cli_Pkt and
 * server packets on SC_Svr_Pkt, each with its own handler class.
 */
@Mod(modid = "ArsMagica", name = "Ars Magica", version = "Open Beta RC 5.32.272-Universal", useMetadata = false, certificateFingerprint = "")
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
        clientPacketHandlerSpec = @SidedPacketHandler(channels = {
                "SC_Cli_Pkt"}, packetHandler = ArsMagicaClientPacketHandler.class),
        serverPacketHandlerSpec = @SidedPacketHandler(channels = {
                "SC_Svr_Pkt"}, packetHandler = ArsMagicaServerPacketHandler.class)
)
public class AMCore implements IPlayerTracker  {

    // FML injects ClientProxy on the client side and CommonProxy on the server side; GUI handling,
    // world lists, extended properties and packet sending all go through it.
    @SidedProxy(clientSide = "welrevio.arsmagica.proxies.ClientProxy", serverSide = "welrevio.arsmagica.proxies.CommonProxy")
    public static CommonProxy proxy;
    // FML fills this with the single instance it constructs.
    @Instance
    public static AMCore instance;
    public static StructureGenerator structureGen;
    public static AMWorldDecorator oreGen;
    public static AMCustomDataHandler dataHandler;
    public static AMCraftingHandler craftingHandler;
    public static AMConfig config;

    public static AMAchievements achievements;
    // Maps a player's bR to the bq written by storeExtendedPropertiesForRespawn. It is created in
    // load, so the dimension and respawn hooks that use it rely on load having run first.
    private static HashMap storedExtProps;

    // Maps a lowercase key to a beta level of 3, 2 or 1; the constructor fills it once, and only
    // IsBetaTester and GetBetaLevel read it.
    private static HashMap betaTesters;

    
    // Runs before preInit, so config is still null here; buffs and the event handler are in place
    // before any FML lifecycle event fires.
    public AMCore() throws Exception{
		// beta tester storage
		initBetaTesters();

		// initialize buffs
		FMLLog.finer("Ars Magica [BEGIN]: Initializing Buffs");
		ArsMagicaBuffs.Init();
		FMLLog.finer("Ars Magica [END]: Initializing Buffs");
		
		// MinecraftForge Event
		MinecraftForge.EVENT_BUS.register(new AMEventHandler());
	}
    	
    // Every key is lowercase because lookups lowercase the player's bR first; an entry added with
    // capitals could never match.
    private void initBetaTesters(){
    	betaTesters = new HashMap();
    	
    	betaTesters.put("devlead", 3);
    	
    	betaTesters.put("tester01", 2);
    	betaTesters.put("tester02", 2);
    	betaTesters.put("tester03", 2);
    	betaTesters.put("tester04", 2);
    	betaTesters.put("tester05", 2);
    	betaTesters.put("tester06", 2);
    	betaTesters.put("tester07", 2);
    	betaTesters.put("tester08", 2);
    	betaTesters.put("tester09", 2);
    	betaTesters.put("tester10", 2);
    	betaTesters.put("tester11", 2);
    	betaTesters.put("tester12", 2);
    	betaTesters.put("tester13", 2);
    	betaTesters.put("tester14", 2);
    	betaTesters.put("tester15", 2);
    	betaTesters.put("tester16", 2);
    	betaTesters.put("tester17", 2);
    	betaTesters.put("tester18", 2);
    	betaTesters.put("tester19", 2);
    	betaTesters.put("tester20", 2);
    	betaTesters.put("tester21", 2);
    	betaTesters.put("tester22", 2);
    	betaTesters.put("tester23", 2);
    	betaTesters.put("tester24", 2);
    	betaTesters.put("tester25", 2);
    	betaTesters.put("tester26", 2);
    	betaTesters.put("tester27", 2);
    	
    	betaTesters.put("guest01", 1);
    	betaTesters.put("guest02", 1);
    	betaTesters.put("guest03", 1);
    }

	// A null player returns false; otherwise matching ignores case, so a bR of "Tester05" hits the
	// tester05 entry.
	public static boolean IsBetaTester(qx player) {
		if (player == null) return false;
    	return betaTesters.containsKey(player.bR.toLowerCase());
    }
    
    // Unboxes the stored Integer: a bR of "Guest02" yields 1, an unknown one yields 0.
    public static int GetBetaLevel(qx player) {
    	if (IsBetaTester(player)){
    		return (Integer)betaTesters.get(player.bR.toLowerCase());
    	}else{
    		return 0;
    	}
    }

    // FML runs this after preInit, which is where config is created; the config.save() at the end
    // depends on that order.
    @Init
    public void load(FMLInitializationEvent event) {
        proxy.Init();
        storedExtProps = new HashMap();

        FMLLog.fine("Ars Magica >> Instantiating Tower Generator");
        structureGen = new StructureGenerator();
        FMLLog.fine("Ars Magica >> Instantiating Ore Generator");
        oreGen = new AMWorldDecorator();
        FMLLog.fine("Ars Magica >> Instantiating Data Handler");
        dataHandler = new AMCustomDataHandler();
        FMLLog.fine("Ars Magica >> Initializing Spell List");
        SpellList.Init();

        FMLLog.fine("Ars Magica >> Instantiating Crafting Handlers");
        craftingHandler = new AMCraftingHandler();
        FMLLog.fine("Ars Magica >> Initializing Crafting Handlers");
        GameRegistry.registerCraftingHandler(craftingHandler);

        FMLLog.fine("Ars Magica >> Registering GUI Handlers");
        // The proxy doubles as the GUI handler for this mod instance.
        NetworkRegistry.instance().registerGuiHandler(this, proxy);
        FMLLog.fine("Ars Magica >> Registering Entity Trackers");
        // Registering this instance is what makes FML call onPlayerLogin, onPlayerLogout,
        // onPlayerChangedDimension and onPlayerRespawn below.
        GameRegistry.registerPlayerTracker(this);
        FMLLog.fine("Ars Magica >> Registering World Generators");
        GameRegistry.registerWorldGenerator(structureGen);
        GameRegistry.registerWorldGenerator(oreGen);

        FMLLog.fine("Ars Magica >> Initializing Achievements");
        achievements = new AMAchievements();
        achievements.initAchievements();

        FMLLog.fine("Ars Magica >> Saving Configuration After Init");
        config.save();
        FMLLog.fine("Ars Magica: Load Complete");
    }

    @PreInit
    public void preInit(FMLPreInitializationEvent event) {
        // Reads the file FML suggests for this mod; load and serverStopping later save back
        // through the same AMConfig object.
        config = new AMConfig(event.getSuggestedConfigurationFile());
        config.load();
    }

    @ServerStarting
    public void serverStarting(FMLServerStartingEvent event) {
        MinecraftServer server = MinecraftServer.D();
        ICommandManager commandManager = server.getCommandManager();
        // The cast assumes the command manager is a ServerCommandManager and throws
        // ClassCastException otherwise; fresh command objects are registered on each server start.
        ServerCommandManager serverCommandManager = ((ServerCommandManager) commandManager);
        FMLLog.fine("Ars Magica >> Registering Commands");
        serverCommandManager.registerCommand(new SetMagicLevelCommand());
        serverCommandManager.registerCommand(new UnlockAllSpellsCommand());
        serverCommandManager.registerCommand(new SetSpellKnownCommand());
        serverCommandManager.registerCommand(new UnlockAugmentedCastingCommand());
        serverCommandManager.registerCommand(new SetAffinityCommand());
    }

    @ServerStopping
    public void serverStopping(FMLServerStoppingEvent event) {
        FMLLog.fine("Ars Magica >> Saving Configuration on Server Stopping");
        // The config is saved before the creature sweep below.
        config.save();

        EntitySummonedCreature esc;

        //cleanup any summoned creatures
        for (in world : proxy.getWorldServers()) {
            // Every EntitySummonedCreature in each world's e list gets x(), whoever owns it.
            for (Object entity : world.e) {
                if (entity instanceof EntitySummonedCreature) {
                    esc = (EntitySummonedCreature) entity;
                    esc.x();
                }
            }
        }
    }

    /**
     * Remove all Ars Magica buffs from an Entity
     */
    public static void RemoveAllArsMagicaBuffs(md entity) {
        HashMap potionEffects = entity.bm;
        // IDs are gathered into a separate list and removed only after iteration over bm's key set
        // has finished, so the key set is not changed while it is being walked.
        List effectsToRemove = new ArrayList();
        for (Iterator iter = potionEffects.keySet().iterator(); iter.hasNext(); ) {
            Integer potionID = (Integer) iter.next();
            // Only IDs that ArsMagicaBuffs reports as its own are picked; other potion effects
            // stay on the entity.
            if (ArsMagicaBuffs.IDIsSpellCraftBuff(potionID)) {
                effectsToRemove.add(potionID);
            }
        }
        for (Iterator iter = effectsToRemove.iterator(); iter.hasNext(); ) {
            Integer potionID = (Integer) iter.next();
            entity.removePotionEffect(potionID);
        }
    }

    @Override
    public void onPlayerLogin(qx player) {
        // Beta testers of any level get an extra packet of type 17 with an empty payload, before
        // the seed packet.
        if (IsBetaTester(player)) {
            PacketDispatcher.sendPacketToPlayer(proxy.packetSender.createArsMagicaClientPacket((byte) 17, new byte[0]), (Player) player);
        }

        //send the player their spell recipe seed
        PacketDispatcher.sendPacketToPlayer(proxy.packetSender.createArsMagicaClientPacket((byte) 22, new ArsMagicaDataWriter().add(proxy.GetSpellRecipeRandomSeed(player)).generate()), (Player) player);
    }

    @Override
	public void onPlayerLogout(qx player) {
		// Does nothing while player.p.I is true.
		if (!player.p.I){
			EntitySummonedCreature esc;
			List trackedEntities = player.p.e;
			for (Object trackedEntity : trackedEntities){
				if (trackedEntity instanceof EntitySummonedCreature){
					esc = (EntitySummonedCreature)trackedEntity;
					// Ownership is tested with ==, so only creatures whose GetOwningEntity is this
					// very player object get x(); others in the list are left alone.
					if (esc.GetOwningEntity() == player){
						esc.x();
					}
				}
			}
		}
	}

    @Override
    public void onPlayerChangedDimension(qx player) {

        // The snapshot is taken first, keyed by bR, so that onPlayerRespawn can read it back; the
        // creature loop uses the same == owner test as onPlayerLogout.
        if (!player.p.I) {
            //save extended properties so when respawn occurs, we can restore the correct information
            storeExtendedPropertiesForRespawn(player);

            //remove pets
            EntitySummonedCreature esc;
            List trackedEntities = player.p.e;
            for (Object trackedEntity : trackedEntities) {
                if (trackedEntity instanceof EntitySummonedCreature) {
                    esc = (EntitySummonedCreature) trackedEntity;
                    if (esc.GetOwningEntity() == player) {
                        esc.x();
                    }
                }
            }

            //send the full sync packet for the extended player properties
            proxy.ExtendedPropertiesFor(player).setFullSync();
        }
    }

    @Override
    public void onPlayerRespawn(qx player) {
        // The lookup uses the exact bR, unlike the lowercased beta-tester lookup. The entry is
        // removed before use, so a second respawn without a new snapshot changes nothing.
        if (storedExtProps.containsKey(player.bR)) {
            bq stored = (bq) storedExtProps.get(player.bR);
            storedExtProps.remove(player.bR);

            // Order: the stored values are read back, then applyDeathPenalty runs, then
            // setFullSync.
            proxy.ExtendedPropertiesFor(player).ReadNBT(stored);
            proxy.ExtendedPropertiesFor(player).applyDeathPenalty();
            proxy.ExtendedPropertiesFor(player).setFullSync();
        }
    }

    // Any earlier snapshot under the same bR is discarded and a new bq is filled by WriteNBT, so
    // only the latest one waits for the next respawn.
    public static void storeExtendedPropertiesForRespawn(qx player) {
        if (storedExtProps.containsKey(player.bR)) {
            storedExtProps.remove(player.bR);
        }
        bq save = new bq();
        proxy.ExtendedPropertiesFor(player).WriteNBT(save);
        storedExtProps.put(player.bR, save);
    }
}
