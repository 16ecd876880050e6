/*
 * Runs the server's per-tick bookkeeping for the mod's data handler and world tracking. Each tick
 * starts with a one-off read request on the very first tick. A world-name check then informs
 * structure generation and requests a read, and finally at most one pending file operation runs,
 * with writes ahead of reads. Separately, blackoutArmorPiece broadcasts an armour-slot packet to
 * every client.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.server.FMLServerHandler;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;

import unnamed.qx;

public class ServerTickHandler implements ITickHandler
{
	/**
	 * Static, so the first-tick read request happens once per class load, not once per handler
	 * instance.
	 */
	private static boolean firstTick = true;
	public static boolean isInitialized = false;
	private String worldName = "";

	@Override
	public EnumSet ticks()
	{
		return EnumSet.of(TickType.SERVER);
	}

	@Override
	public String getLabel()
	{
		return "SC Server Tick Handler";
	}
	
	public void blackoutArmorPiece(qx player, int slotNumber, int ticks)
	{
		// Packet id 9 carries player.k, then the slot number, then the tick count; the receiving
		// side must read them in this order.
		AMCore.proxy.packetSender.sendPacketToAllClients(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte) 9, new ArsMagicaDataWriter().add(player.k).add(slotNumber).add(ticks).generate()));
	}

	public void onRenderTick()
	{
	}

	public void onTickInGame()
	{
		if (firstTick)
		{
			FMLLog.finer("Ars Magica >> Setting the first pending read");
			AMCore.dataHandler.SetPendingRead();
			firstTick = false;
		}
		
		// Catching Throwable keeps a failed server lookup from skipping the pending read/write
		// step below; the failure is only logged.
		try
		{
			String newWorldName = FMLServerHandler.instance().getServer().K();
			if (newWorldName != worldName)
			{
				worldName = newWorldName;
				AMCore.structureGen.onWorldChanged(newWorldName);				
				AMCore.dataHandler.SetPendingRead();
			}
		}
		catch (Throwable t)
		{
			FMLLog.severe("World change check failed: %s", t);
		}
		
		// Writes win: a tick that writes leaves any pending read for a later tick.
		if (AMCore.dataHandler.HasPendingWrite())
		{
			AMCore.dataHandler.writeNBTToFile();
			AMCore.dataHandler.ClearPendingWrite();
		}
		else
			if (AMCore.dataHandler.HasPendingRead())
			{
				AMCore.dataHandler.readNBTFromFile();
				AMCore.dataHandler.ClearPendingRead();
			}
	}

	public void tickStart(EnumSet type, Object... tickData)
	{
	}

	public void tickEnd(EnumSet type, Object... tickData)
	{
		// Only a tick set made of exactly SERVER triggers the work.
		if (type.equals(EnumSet.of(TickType.SERVER)))
			onTickInGame();
	}

	
}
