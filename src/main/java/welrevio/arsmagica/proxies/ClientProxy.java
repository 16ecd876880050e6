/*
 * Client-side proxy that builds the client utils and the three creative tabs when constructed.
 * Init gives two of the tabs icons, creates the particle list and registers a client tick handler.
 * Each client tick, that handler advances particles and lightning through updateParticles and
 * counts down armorBlackout. The particle list is null until initParticles has run, so no particle
 * may be spawned before Init.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCreativeTab;
import welrevio.arsmagica.blocks.ArsMagicaBlocksClientProxy;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.codechicken.LightningBolt;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.in;
import unnamed.qx;
import unnamed.yc;

/**
 * The client's proxy: ArsMagicaUtilsClient as its utils, the particles and lightning that live on
 * the client (ticked by the client tick), the local player, the block render handler.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Shared by spawnParticleEffect and updateParticles. Init creates it before registering the
	 * tick handler, so the handler never meets a null list.
	 */
	private List<ArsMagicaParticle> particles;

	/**
	 * Ticks left on each blacked-out armour slot of the local player (client packet 9).
	 */
	public int[] armorBlackout = new int[4];

	public ClientProxy()
	{
		super();
		utils = new ArsMagicaUtilsClient();
		// Creative tabs exist on a client only; the spells tab gets its icon in SpellList.Init.
		AMCreativeTab_Items = new AMCreativeTab("Magic Items", 0);
		AMCreativeTab_Blocks = new AMCreativeTab("Magic Blocks", 0);
		AMCreativeTab_Spells = new AMCreativeTab("Spells", 0);
	}

	@Override
	public void Init()
	{
		super.Init();
		// Reads spellBook's cj and inscriptionTable's cm, so that item and block must already
		// exist when this line runs after super.Init.
		AMCreativeTab_Items.setIconItemIndex(ArsMagicaItemsCommonProxy.spellBook.cj);
		AMCreativeTab_Blocks.setIconItemIndex(ArsMagicaBlocksCommonProxy.inscriptionTable.cm);
		initParticles();
		TickRegistry.registerTickHandler(new ITickHandler()
		{
			public void tickStart(EnumSet<TickType> type, Object... tickData)
			{
			}

			public void tickEnd(EnumSet<TickType> type, Object... tickData)
			{
				updateParticles();
				for (int i = 0; i < armorBlackout.length; ++i)
				{
					// Counts down once per client tick and stops at 0, so a slot set to 40 clears
					// after 40 ticks.
					if (armorBlackout[i] > 0) armorBlackout[i]--;
				}
			}

			public EnumSet<TickType> ticks()
			{
				return EnumSet.of(TickType.CLIENT);
			}

			public String getLabel()
			{
				return "SC Client Tick Handler";
			}
		}, Side.CLIENT);
	}

	@Override
	public void registerRenderInformation()
	{
		// FML hands out a render id that no other handler has taken, and it is kept in
		// blockRenderID.
		ArsMagicaBlocksClientProxy.blockRenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(new ArsMagicaBlockRenderProxy());
	}

	/**
	 * Null for a server world: in single player the server runs with this proxy too.
	 */
	@Override
	public ArsMagicaParticle spawnParticleEffect(yc world, String name, double x, double y, double z)
	{
		if (!world.I) return null;
		ArsMagicaParticle particle = new ArsMagicaParticle(world, name, x, y, z);
		// The list holds it so that every client tick updates it, and the caller gets the same
		// object back.
		particles.add(particle);
		return particle;
	}

	@Override
	public void initParticles()
	{
		particles = new ArrayList<ArsMagicaParticle>();
	}

	/**
	 * One client tick for every particle and bolt; the dead ones go. Particles spawned during the
	 * update (trails) first tick on the next one.
	 */
	@Override
	public void updateParticles()
	{
		// Walks an array copy because a particle's onUpdate may spawn new particles into the list,
		// which would otherwise throw ConcurrentModificationException.
		for (ArsMagicaParticle particle : particles.toArray(new ArsMagicaParticle[0]))
		{
			particle.onUpdate();
		}
		// Removal waits until every particle has updated, then drops each one whose L is set.
		particles.removeIf(particle -> particle.L);
		LightningBolt.update();
	}

	@Override
	public qx getLocalPlayer()
	{
		return Minecraft.getMinecraft().thePlayer;
	}

	// A client has no dedicated server handler; its own server's worlds are reached directly.
	@Override
	public in[] getWorldServers()
	{
		return MinecraftServer.D().c;
	}
}
