package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.blocks.tileentities.TileEntityArsMagicaPowerInteraction;
import welrevio.arsmagica.blocks.tileentities.TileEntityInscriptionTable;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.spells.ItemSpellBook;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityLiving;
import unnamed.EntityPlayer;
import unnamed.EntityPlayerMP;
import unnamed.Entity;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.NetworkManager;
import unnamed.TileEntity;
import unnamed.WorldServer;
import unnamed.World;

public class ArsMagicaServerPacketHandler implements IPacketHandler {
	public static String clientPacketChannel = "SC_Cli_Pkt";
	public static String serverPacketChannel = "SC_Svr_Pkt";

	@Override
	public void onPacketData(NetworkManager manager, Packet250CustomPayload packet, Player player) {
		byte packetID = -1;
		try {
			if (!packet.channel.equals(serverPacketChannel)) return;
			packetID = packet.data[0];

			switch (packetID) {
			case 1:
				handleCastingModeChange(packet.data);
				break;
			case 2:
				handleSpellCast(packet.data);
				break;
			case 3:
				handleMagicLevelUp(packet.data);
				break;
			case 4:
				handleTileEntityData(packet.data);
				break;
			case 10:
				handleSpellBookGUIOpen(packet.data);
				break;
			case 14:
				handleChangeActiveSlot(packet.data);
				break;
			case 15:
				handleChainLightningCast(packet.data);
				break;
			case 17:
				handleSyncBetaParticles(packet.data);
				break;
			case 18:
				handleKeystoneGUIOpen(packet.data);
				break;
			case 23:
				handleInscriptionTableSpell(packet.data);
				break;
			case 24:
				handleInscriptionTableRenderType(packet.data);
				break;
			}
		}
		catch (Throwable t){
			FMLLog.severe("Ars Magica >> Server Packet Failed to Handle!");
			FMLLog.severe("Ars Magica >> Packet Type: " + packetID);
			FMLLog.severe("Ars Magica >> " + t.getMessage());
			FMLLog.severe("Ars Magica >> " + t.getStackTrace());
		}
	}

	private void handleInscriptionTableRenderType(byte[] data) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int dimension = rdr.getInt();
		int x = rdr.getInt();
		int y = rdr.getInt();
		int z = rdr.getInt();
		int entityID = rdr.getInt();

		TileEntity te = null;
		EntityPlayerMP player = null;
		for (WorldServer world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == dimension){
				te = world.getBlockTileEntity(x,y,z);
				player = (EntityPlayerMP)world.getEntityByID(entityID);
				if(te != null && te instanceof TileEntityInscriptionTable && player != null){
					break;
				}
			}
		}

		if(te != null && te instanceof TileEntityInscriptionTable && player != null){
			ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
			writer.add(x);
			writer.add(y);
			writer.add(z);
			writer.add(dimension);
			writer.add(((TileEntityInscriptionTable)te).RenderAsLeft());
			PacketDispatcher.sendPacketToPlayer(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)24, writer.generate()), (Player)player);
		}
	}

	private void handleInscriptionTableSpell(byte[] data){
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		
		int x = rdr.getInt();
		int y = rdr.getInt();
		int z = rdr.getInt();
		int worldType = rdr.getInt();
		int index = rdr.getInt();

		ItemSpellScroll spell;
		if (index > -1){
			spell = (ItemSpellScroll)Item.itemsList[index];
		} else {
			spell = null;
		}

		TileEntity te = null;
		for (WorldServer world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == worldType){
				te = world.getBlockTileEntity(x,y,z);
				if(te != null && te instanceof TileEntityInscriptionTable){
					break;
				}
			}
		}

		if(te != null && te instanceof TileEntityInscriptionTable){
			((TileEntityInscriptionTable)te).setCurrentScroll(spell);
		}
	}

	private void handleSyncBetaParticles(byte[] data) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);

		EntityLiving ent = getEntityByID(rdr.getInt());
		if (ent != null && ent instanceof EntityPlayerMP){
			if (AMCore.IsBetaTester((EntityPlayerMP)ent))
			{
				//ok, they're a beta tester. They can have access to the beta particle spells.
				int index = rdr.getInt();
				int behaviour = rdr.getInt();
				float scale = rdr.getFloat();
				float alpha = rdr.getFloat();
				boolean randomColor = rdr.getBoolean();
				boolean defaultColor = rdr.getBoolean();
				float colorR = rdr.getFloat();
				float colorG = rdr.getFloat();
				float colorB = rdr.getFloat();

				//now update their props
				AMCore.proxy.ExtendedPropertiesFor(ent).updateBetaParticleData(index, behaviour, scale, alpha, randomColor, defaultColor, colorR, colorG, colorB);				
			}
		}

	}

	private void handleChangeActiveSlot(byte[] data) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);

		byte subID = rdr.getByte();
		int entityID = rdr.getInt();
		int inventorySlot = rdr.getInt();

		EntityLiving ent = getEntityByID(entityID);
		if (!(ent instanceof EntityPlayerMP)) return;

		EntityPlayer player = (EntityPlayer)ent;
		ItemStack stack = player.inventory.getStackInSlot(inventorySlot);
		if (stack != null && stack.getItem() instanceof ItemSpellBook){
			int newIndex = 0;
			if (subID == 0){
				newIndex = ((ItemSpellBook)ArsMagicaItemsCommonProxy.spellBook).SetNextSlot(stack);
			}else if (subID == 1){
				newIndex = ((ItemSpellBook)ArsMagicaItemsCommonProxy.spellBook).SetPrevSlot(stack);
			}else{
				return;
			}

			PacketDispatcher.sendPacketToPlayer(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)14, new ArsMagicaDataWriter().add(inventorySlot).add(newIndex).generate()), (Player)player);
		}

	}

	private void handleTileEntityData(byte[] data) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int x = rdr.getInt();
		int y = rdr.getInt();
		int z = rdr.getInt();
		int worldType = rdr.getInt();
		byte[] customData = rdr.getRemainingBytes();

		TileEntity te = null;
		for (WorldServer world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == worldType){
				te = world.getBlockTileEntity(x,y,z);
				if(te != null && te instanceof TileEntityArsMagicaPowerInteraction){
					break;
				}
			}
		}

		if(te != null && customData != null && customData.length > 0){
			((TileEntityArsMagicaPowerInteraction)te).handePacketData(customData);
		}
	}

	private void handleCastingModeChange(byte[] data) {

		ByteArrayInputStream input = new ByteArrayInputStream(data);
		DataInputStream dataStream = new DataInputStream(input);
		int newCastingMode = -1;
		int entityID = -1;

		try {
			dataStream.skip(1); // skip the packet id
			newCastingMode = dataStream.readInt();
			entityID = dataStream.readInt();

		} catch (IOException e) {
			FMLLog.severe(e.getMessage());
			return;
		}

		EntityLiving ent = getEntityByID(entityID);

		if (ent == null){
			return;
		}

		AMCore.proxy.ExtendedPropertiesFor(ent).setCastingMode(newCastingMode);

		// send the new casting mode back to the player that changed it.
		if (ent instanceof EntityPlayerMP){
			ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
			writer.add(ent.entityId);
			writer.add(newCastingMode);
			PacketDispatcher.sendPacketToPlayer(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)1,writer.generate()), (Player) ent);
		}
	}

	private EntityLiving getEntityByID(int entityID) {
		Entity ent = null;
		for (WorldServer ws : AMCore.proxy.getWorldServers())
		{
			ent = ws.getEntityByID(entityID);
			if(ent != null)
			{
				if (ent instanceof EntityLiving)
					break;
				else
					return null;
			}
		}

		if(ent == null) return null;
		return (EntityLiving)ent;
	}

	private void handleSpellCast(byte[] data) {
		Packet250CustomPayload redir_pkt = new Packet250CustomPayload();
		redir_pkt.channel = clientPacketChannel;
		redir_pkt.data = data;
		redir_pkt.length = data.length;
		AMCore.proxy.packetSender.sendPacketToAllClients(redir_pkt);
	}

	private void handleMagicLevelUp(byte[] data) {
        ArsMagicaDataReader reader = new ArsMagicaDataReader(data);
		int  entityID = reader.getInt();
		
		Entity ent = getEntityByID(entityID);
		
		if(ent == null || !(ent instanceof EntityLiving)) return;
		
		//check if they would level up
        boolean result = AMCore.proxy.IncreaseEntityMagicLevel((EntityLiving)ent, ent.worldObj);

        //if so, tell the client so they can boost their level.
        if(result && ent instanceof EntityPlayer) 
        {
	        EntityPlayer player = (EntityPlayer)ent; 
	        ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
			writer.add(true);
			writer.add(player.experienceLevel);
			Packet pkt = createArsMagicaClientPacket((byte)3,writer.generate());
			PacketDispatcher.sendPacketToPlayer(pkt, (Player) player);
        }		
	}

	private void handleSpellBookGUIOpen(byte[] data) {
		//get entity id
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int entityID = rdr.getInt();

		EntityLiving ent = getEntityByID(entityID);
		if(ent == null || !(ent instanceof EntityPlayerMP)) return;

		((EntityPlayerMP)ent).openGui(AMCore.instance, 5, ent.worldObj, (int)ent.posX, (int)ent.posY, (int)ent.posZ);
	}

	private void handleKeystoneGUIOpen(byte[] data) {
		//get entity id
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int entityID = rdr.getInt();

		EntityLiving ent = getEntityByID(entityID);
		if(ent == null || !(ent instanceof EntityPlayerMP)) return;

		((EntityPlayerMP)ent).openGui(AMCore.instance, 11, ent.worldObj, (int)ent.posX, (int)ent.posY, (int)ent.posZ);
	}

	//util method
    public Packet createArsMagicaClientPacket(byte id, byte[] data)
    {
    	Packet250CustomPayload pkt = new Packet250CustomPayload();
		pkt.channel = ArsMagicaServerPacketHandler.clientPacketChannel;
		byte[] pkt_data = new byte[data.length + 1];
		pkt_data[0] = id;

		for (int i = 0; i < data.length; i++)
			pkt_data[i + 1] = data[i];

		pkt.data = pkt_data;
		pkt.length = pkt.data.length;
		return pkt;
    }
	
    private void handleChainLightningCast(byte[] data) {
    	ArsMagicaDataReader reader = new ArsMagicaDataReader(data);
    	
		int entityID = reader.getInt();
		float lookX = reader.getFloat();
		float lookY = reader.getFloat();
		float lookZ = reader.getFloat();
		float range = reader.getFloat();
		
		Entity ent = null;
		for (WorldServer ws : AMCore.proxy.getWorldServers())
		{
			ent = ws.getEntityByID(entityID);
			if(ent != null)
			{
				if (ent instanceof EntityLiving)
					break;
				else
					return;
			}
		}

		if(ent == null) return;
		
		World world = ent.worldObj;
		Random rand = new Random();
		
		Entity pointedEntity = null;		
		pointedEntity = AMCore.proxy.utils.getPointedEntity(world, (EntityLiving)ent, lookX, lookY, lookZ, range);
		if(pointedEntity == null) return;
		
		int castingMode = AMCore.proxy.ExtendedPropertiesFor((EntityLiving)ent).getCastingMode();
		
		int damage = (int) Math.pow(castingMode, 2) + castingMode + 3;
		world.playSoundEffect(ent.posX, ent.posY, ent.posZ, "ambient.weather.thunder", 0.5F, 0.8F + rand.nextFloat() * 0.1F);
		world.playSoundEffect(ent.posX, ent.posY, ent.posZ, "random.explode", 0.5F, 0.5F + rand.nextFloat() * 0.1F);					        		

		SpellList.chainLightning.performAttack((EntityLiving) ent, (EntityLiving)pointedEntity, damage);
		// chain effects

		List excludeEntities = new ArrayList();
		excludeEntities.add(ent);
		
		Entity lastTarget = pointedEntity;
		
		excludeEntities.add(lastTarget); // add last target to exclude list.

		int arcs = 1 + (castingMode * 2); // number of bounces
		for (int i = 0; i < arcs; i++) {
			Entity arcTarget = AMCore.proxy.utils.GetClosestEntityToEntity(world, lastTarget, 8f, true, excludeEntities, EntityLiving.class);

			if (arcTarget == null) {
				break; // no more bounces
			} else {
				if (arcTarget instanceof EntityLiving) {
					excludeEntities.add(arcTarget);
					// bounce - damage tapers off a bit at each bounce.
					SpellList.chainLightning.performAttack((EntityLiving)ent, (EntityLiving)arcTarget, damage/(i + 1));
					lastTarget = arcTarget;
				}
			}
		}

		SpellList.chainLightning.consumeManaAndReagents((EntityLiving) ent);
		
		
		ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
		writer.add(SpellList.chainLightning.itemID);
		writer.add(ent.entityId);
		writer.add(pointedEntity.entityId);
		writer.add(ent.posX);
		writer.add(ent.posY);
		writer.add(ent.posZ);
		Packet pkt = AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)2, writer.generate());
		AMCore.proxy.packetSender.sendPacketToAllClients(pkt);
    }   
}
