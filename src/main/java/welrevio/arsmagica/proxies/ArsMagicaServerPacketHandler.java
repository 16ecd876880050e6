/*
 * Receives custom-payload packets on the server channel, picks a handler by the first data byte,
 * and runs it inside one catch that logs any failure with the packet ID. Most handlers decode
 * fields in a fixed order with ArsMagicaDataReader and use getEntityByID or isSender so that a
 * player can act only for its own entity. They then change server state and answer with a
 * client-channel packet whose first byte repeats the request ID. Tile-entity handlers scan
 * AMCore.proxy.getWorldServers() for the requested dimension. A spell cast is either relayed
 * verbatim to all clients or, for chain lightning, resolved on the server and then broadcast.
 */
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
import welrevio.arsmagica.spells.ItemSpellScrollChainLightning;
import welrevio.arsmagica.spells.SpellList;

import unnamed.up;
import unnamed.ur;
import unnamed.md;
import unnamed.qx;
import unnamed.iq;
import unnamed.lq;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.NetworkManager;
import unnamed.any;
import unnamed.in;
import unnamed.yc;

public class ArsMagicaServerPacketHandler implements IPacketHandler {
	/**
	 * Channel name for packets sent to clients; handleSpellCast and createArsMagicaClientPacket
	 * stamp it on outgoing packets.
	 */
	public static String clientPacketChannel = "SC_Cli_Pkt";
	/**
	 * Only packets on this channel are handled; anything else is dropped in onPacketData before
	 * its ID is read.
	 */
	public static String serverPacketChannel = "SC_Svr_Pkt";

	@Override
	public void onPacketData(NetworkManager manager, Packet250CustomPayload packet, Player player) {
		// Starts at -1 so the log shows -1 when the failure happens before the ID byte is read,
		// for example on an empty data array.
		byte packetID = -1;
		try {
			if (!packet.channel.equals(serverPacketChannel)) return;
			packetID = packet.data[0];

			// IDs with no case are ignored without a log; each handler receives the full data
			// array, ID byte included.
			switch (packetID) {
			case 1:
				handleCastingModeChange(packet.data, player);
				break;
			case 2:
				handleSpellCast(packet.data, player);
				break;
			case 3:
				handleMagicLevelUp(packet.data, player);
				break;
			case 4:
				handleTileEntityData(packet.data);
				break;
			case 10:
				handleSpellBookGUIOpen(packet.data, player);
				break;
			case 14:
				handleChangeActiveSlot(packet.data, player);
				break;
			case 15:
				handleChainLightningCast(packet.data, player);
				break;
			case 17:
				handleSyncBetaParticles(packet.data, player);
				break;
			case 18:
				handleKeystoneGUIOpen(packet.data, player);
				break;
			case 23:
				handleInscriptionTableSpell(packet.data);
				break;
			case 24:
				handleInscriptionTableRenderType(packet.data, player);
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

	private void handleInscriptionTableRenderType(byte[] data, Player sender) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int dimension = rdr.getInt();
		int x = rdr.getInt();
		int y = rdr.getInt();
		int z = rdr.getInt();
		// Fields arrive as dimension, x, y, z, entity ID; the reply below writes x, y, z,
		// dimension, so the two sides use different orders.
		int entityID = rdr.getInt();

		any te = null;
		iq player = null;
		// The loop stops only once both the table and the entity are found in a world of that
		// dimension; otherwise te and player keep whatever the last matching world gave.
		for (in world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == dimension){
				te = world.q(x,y,z);
				player = (iq)world.getEntityByID(entityID);
				if(te != null && te instanceof TileEntityInscriptionTable && player != null){
					break;
				}
			}
		}

		// Reply 24 goes only to the requesting player, and only if the entity ID is the sender's
		// own.
		if(te != null && te instanceof TileEntityInscriptionTable && player != null && isSender(entityID, sender)){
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
		// A value of -1 or less clears the table's scroll by passing null; any other value indexes
		// up.itemsList and is cast to ItemSpellScroll.
		int index = rdr.getInt();

		ItemSpellScroll spell;
		if (index > -1){
			spell = (ItemSpellScroll)up.itemsList[index];
		} else {
			spell = null;
		}

		any te = null;
		for (in world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == worldType){
				te = world.q(x,y,z);
				if(te != null && te instanceof TileEntityInscriptionTable){
					break;
				}
			}
		}

		if(te != null && te instanceof TileEntityInscriptionTable){
			((TileEntityInscriptionTable)te).setCurrentScroll(spell);
		}
	}

	private void handleSyncBetaParticles(byte[] data, Player sender) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);

		// The entity ID is read first and the other fields only for a beta tester, so the order
		// must match sendLocalBetaParticlesToServer: index, behaviour, scale, alpha, the two color
		// flags, then R, G, B.
		md ent = getEntityByID(rdr.getInt(), sender);
		if (ent != null && ent instanceof iq){
			if (AMCore.IsBetaTester((iq)ent))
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

	private void handleChangeActiveSlot(byte[] data, Player sender) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);

		// 0 moves the spell book to its next slot and 1 to its previous one; any other value
		// returns without a reply.
		byte subID = rdr.getByte();
		int entityID = rdr.getInt();
		int inventorySlot = rdr.getInt();

		md ent = getEntityByID(entityID, sender);
		if (!(ent instanceof iq)) return;

		qx player = (qx)ent;
		ur stack = player.bJ.getStackInSlot(inventorySlot);
		if (stack != null && stack.b() instanceof ItemSpellBook){
			int newIndex = 0;
			if (subID == 0){
				newIndex = ((ItemSpellBook)ArsMagicaItemsCommonProxy.spellBook).SetNextSlot(stack);
			}else if (subID == 1){
				newIndex = ((ItemSpellBook)ArsMagicaItemsCommonProxy.spellBook).SetPrevSlot(stack);
			}else{
				return;
			}

			// Reply 14 carries the inventory slot and the index returned by SetNextSlot or
			// SetPrevSlot, so the client can update that stack.
			PacketDispatcher.sendPacketToPlayer(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)14, new ArsMagicaDataWriter().add(inventorySlot).add(newIndex).generate()), (Player)player);
		}

	}

	private void handleTileEntityData(byte[] data) {
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int x = rdr.getInt();
		int y = rdr.getInt();
		int z = rdr.getInt();
		int worldType = rdr.getInt();
		// Everything after the four header ints is handed to the tile entity untouched; an empty
		// remainder is not forwarded.
		byte[] customData = rdr.getRemainingBytes();

		any te = null;
		for (in world : AMCore.proxy.getWorldServers()){
			if (world.provider.dimensionId == worldType){
				te = world.q(x,y,z);
				if(te != null && te instanceof TileEntityArsMagicaPowerInteraction){
					break;
				}
			}
		}

		// te stays null, and so fails instanceof, when no world has the given dimension.
		if(te instanceof TileEntityArsMagicaPowerInteraction && customData != null && customData.length > 0){
			((TileEntityArsMagicaPowerInteraction)te).handePacketData(customData);
		}
	}

	private void handleCastingModeChange(byte[] data, Player sender) {

		// Reads the raw stream itself instead of using ArsMagicaDataReader, so the ID byte is
		// skipped explicitly; here the mode comes before the entity ID, the reverse of most
		// packets.
		ByteArrayInputStream input = new ByteArrayInputStream(data);
		DataInputStream dataStream = new DataInputStream(input);
		int newCastingMode = -1;
		int entityID = -1;

		try {
			dataStream.skip(1); // skip the packet id
			newCastingMode = dataStream.readInt();
			entityID = dataStream.readInt();

		} catch (IOException e) {
			// A short packet ends here with only the message logged, before any state changes.
			FMLLog.severe(e.getMessage());
			return;
		}

		md ent = getEntityByID(entityID, sender);

		if (ent == null){
			return;
		}

		AMCore.proxy.ExtendedPropertiesFor(ent).setCastingMode(newCastingMode);

		// send the new casting mode back to the player that changed it.
		if (ent instanceof iq){
			ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
			writer.add(ent.k);
			// The mode is read back from the properties after setting it, so the client receives
			// whatever value setCastingMode kept rather than the raw request.
			writer.add(AMCore.proxy.ExtendedPropertiesFor(ent).getCastingMode());
			PacketDispatcher.sendPacketToPlayer(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)1,writer.generate()), (Player) ent);
		}
	}

	// Only the sending player's own entity is found.
	private md getEntityByID(int entityID, Player sender) {
		// The ID check runs first, so a request naming another entity returns null without
		// scanning any world.
		if (!isSender(entityID, sender)) return null;
		lq ent = null;
		for (in ws : AMCore.proxy.getWorldServers())
		{
			ent = ws.getEntityByID(entityID);
			// Only the first world that holds the ID is used; if that entity is not an md, the
			// result is null even if another world has a match.
			if(ent != null)
			{
				if (ent instanceof md)
					break;
				else
					return null;
			}
		}

		if(ent == null) return null;
		return (md)ent;
	}

	private void handleSpellCast(byte[] data, Player sender) {
		// relayed only when the caster (after the spell id) is the sender
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		// The first int is discarded; the second must be the sender's entity ID for the relay to
		// happen.
		rdr.getInt();
		if (!isSender(rdr.getInt(), sender)) return;
		Packet250CustomPayload redir_pkt = new Packet250CustomPayload();
		redir_pkt.channel = clientPacketChannel;
		// The original array is reused unchanged, ID byte 2 included, so clients receive exactly
		// what the sender wrote.
		redir_pkt.data = data;
		redir_pkt.length = data.length;
		AMCore.proxy.packetSender.sendPacketToAllClients(redir_pkt);
	}

	private void handleMagicLevelUp(byte[] data, Player sender) {
        ArsMagicaDataReader reader = new ArsMagicaDataReader(data);
		int  entityID = reader.getInt();
		
		lq ent = getEntityByID(entityID, sender);
		
		if(ent == null || !(ent instanceof md)) return;
		
		//check if they would level up
        boolean result = AMCore.proxy.IncreaseEntityMagicLevel((md)ent, ent.p);

        //if so, tell the client so they can boost their level.
        if(result && ent instanceof qx) 
        {
	        qx player = (qx)ent; 
	        ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
			writer.add(true);
			writer.add(player.ce);
			// Uses this class's own builder, which prefixes ID 3 and sets the client channel.
			Packet pkt = createArsMagicaClientPacket((byte)3,writer.generate());
			PacketDispatcher.sendPacketToPlayer(pkt, (Player) player);
        }		
	}

	private void handleSpellBookGUIOpen(byte[] data, Player sender) {
		//get entity id
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int entityID = rdr.getInt();

		md ent = getEntityByID(entityID, sender);
		// GUI 5 opens at the entity's t, u and v truncated to int; the keystone handler below does
		// the same with GUI 11.
		if(ent == null || !(ent instanceof iq)) return;

		((iq)ent).openGui(AMCore.instance, 5, ent.p, (int)ent.t, (int)ent.u, (int)ent.v);
	}

	private void handleKeystoneGUIOpen(byte[] data, Player sender) {
		//get entity id
		ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);
		int entityID = rdr.getInt();

		md ent = getEntityByID(entityID, sender);
		if(ent == null || !(ent instanceof iq)) return;

		((iq)ent).openGui(AMCore.instance, 11, ent.p, (int)ent.t, (int)ent.u, (int)ent.v);
	}

	private boolean isSender(int entityID, Player sender) {
		// The sender is cast to lq and its k field is compared, so this decides whether an ID
		// names the sending player's own entity.
		return ((lq)sender).k == entityID;
	}

	//util method
    public Packet createArsMagicaClientPacket(byte id, byte[] data)
    {
    	Packet250CustomPayload pkt = new Packet250CustomPayload();
		pkt.channel = ArsMagicaServerPacketHandler.clientPacketChannel;
		// Example: id 3 with data {7, 9} gives {3, 7, 9} and length 3; an empty data array yields
		// just the ID byte.
		byte[] pkt_data = new byte[data.length + 1];
		pkt_data[0] = id;

		for (int i = 0; i < data.length; i++)
			pkt_data[i + 1] = data[i];

		pkt.data = pkt_data;
		pkt.length = pkt.data.length;
		return pkt;
    }
	
    private void handleChainLightningCast(byte[] data, Player sender) {
    	ArsMagicaDataReader reader = new ArsMagicaDataReader(data);
    	
		int entityID = reader.getInt();
		float lookX = reader.getFloat();
		float lookY = reader.getFloat();
		float lookZ = reader.getFloat();
		// The client-sent range can only shorten the reach; values above
		// ItemSpellScrollChainLightning.range are clamped to it.
		float range = Math.min(reader.getFloat(), ItemSpellScrollChainLightning.range);
		
		lq ent = null;
		for (in ws : AMCore.proxy.getWorldServers())
		{
			ent = ws.getEntityByID(entityID);
			if(ent != null)
			{
				if (ent instanceof md)
					break;
				else
					return;
			}
		}

		// The lookup is the same as getEntityByID, but the sender check runs after the scan.
		if(ent == null || !isSender(entityID, sender)) return;
		
		yc world = ent.p;
		Random rand = new Random();
		
		lq pointedEntity = AMCore.proxy.utils.getPointedEntity(world, (md)ent, lookX, lookY, lookZ, range);
		// Missing the first target returns before any sound, damage or mana cost.
		if(pointedEntity == null) return;
		
		int castingMode = AMCore.proxy.ExtendedPropertiesFor((md)ent).getCastingMode();
		
		// Worked example: casting mode 2 gives 4 + 2 + 3 = 9 damage and 1 + 2*2 = 5 bounces; mode
		// 0 gives 3 damage and one bounce.
		int damage = (int) Math.pow(castingMode, 2) + castingMode + 3;
		world.a(ent.t, ent.u, ent.v, "ambient.weather.thunder", 0.5F, 0.8F + rand.nextFloat() * 0.1F);
		world.a(ent.t, ent.u, ent.v, "random.explode", 0.5F, 0.5F + rand.nextFloat() * 0.1F);					        		

		SpellList.chainLightning.performAttack((md) ent, (md)pointedEntity, damage);
		// chain effects

		List excludeEntities = new ArrayList();
		// The caster and every entity hit go on the exclude list, so no arc returns to them.
		excludeEntities.add(ent);
		
		lq lastTarget = pointedEntity;
		
		excludeEntities.add(lastTarget); // add last target to exclude list.

		int arcs = 1 + (castingMode * 2); // number of bounces
		for (int i = 0; i < arcs; i++) {
			// Each bounce searches within 8 of the last entity hit rather than the caster, so the
			// chain can travel away from where it started.
			lq arcTarget = AMCore.proxy.utils.GetClosestEntityToEntity(world, lastTarget, 8f, true, excludeEntities, md.class);

			if (arcTarget == null) {
				break; // no more bounces
			} else {
				if (arcTarget instanceof md) {
					excludeEntities.add(arcTarget);
					// bounce - damage tapers off a bit at each bounce.
					SpellList.chainLightning.performAttack((md)ent, (md)arcTarget, damage/(i + 1));
					lastTarget = arcTarget;
				}
			}
		}

		// The cost is taken once, after all hits, however many bounces landed.
		SpellList.chainLightning.consumeManaAndReagents((md) ent);
		
		
		ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
		// Broadcast as ID 2, the same ID that handleSpellCast relays, carrying
		// SpellList.chainLightning.cj, the caster and first-target IDs, and the caster's t, u and
		// v.
		writer.add(SpellList.chainLightning.cj);
		writer.add(ent.k);
		writer.add(pointedEntity.k);
		writer.add(ent.t);
		writer.add(ent.u);
		writer.add(ent.v);
		Packet pkt = AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)2, writer.generate());
		AMCore.proxy.packetSender.sendPacketToAllClients(pkt);
    }   
}
