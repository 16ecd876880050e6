/*
 * Client-side utilities that draw lightning bolts locally, turn server packets 63 and 64 into
 * bolts, look up entities in the client world, and send the local beta particle settings to the
 * server. Each bolt method defers to the superclass when world.I is false, so a LightningBolt is
 * built here only when it is true.
 */
package welrevio.arsmagica.proxies;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.codechicken.LightningBolt;
import welrevio.arsmagica.codechicken.WRVector3;

import net.minecraft.client.Minecraft;

import unnamed.ke;
import unnamed.lq;
import unnamed.md;
import unnamed.yc;

public class ArsMagicaUtilsClient extends ArsMagicaUtilsCommon {

    @Override
    public void BoltFromEntityToEntity(yc world, lq caster, 
            lq source, lq target, int damage) {
        // Type defaults to 1 here and in BoltFromPointToPoint.
        BoltFromEntityToEntity(world, caster, source, target, damage, 1);

    }

    @Override
    public void BoltFromEntityToEntity(yc world, lq caster, 
            lq source, lq target, int damage, int type) {
    	if (!world.I) {
    		super.BoltFromEntityToEntity(world, caster, source, target, damage, type);
            return;
        }

    	double xx = target.t;
        double yy = target.u + target.e();
        double zz = target.v;
        
        double px = source.t;
        double py = source.u + source.e();
        double pz = source.v;

        // Start point: the source's t, u plus e(), and v, shifted by 0.16 along the cosine and
        // sine of z converted from degrees to radians, lowered by 0.1, then moved 0.25 along
        // getLook.
        px -= ke.cos(source.z / 180.0F * (float)Math.PI) * 0.16F;
        py -= 0.1F;
        pz -= ke.sin(source.z / 180.0F * (float)Math.PI) * 0.16F;
        WRVector3 vec3d = getLook(source, 1.0f);
        px += vec3d.x * 0.25D;
        py += vec3d.y * 0.25D;
        pz += vec3d.z * 0.25D;
        
        // The end height uses target.D.b plus half of target.O, and the bolt's seed comes from
        // world.t.nextLong().
        LightningBolt bolt = new LightningBolt(world, px, py, pz, xx, target.D.b + target.O / 2.0F, zz, world.t.nextLong(), 6, 0.3f, 6);
        bolt.defaultFractal();
        bolt.setSourceEntity(caster);
        bolt.setType(type);
        bolt.setDamage(damage);

        // Type, source and damage are all set before finalizeBolt is called.
        bolt.finalizeBolt();

    }

    @Override
    public void BoltFromPointToPoint(yc world, double startX, double startY, 
            double startZ, double endX, double endY, double endZ) {
        BoltFromPointToPoint(world, startX, startY, startZ, endX, endY, endZ, 1);
    }

    @Override
    public void BoltFromPointToPoint(yc world, double startX, double startY, 
            double startZ, double endX, double endY, double endZ, int type) {
    	if (!world.I) {
    		super.BoltFromPointToPoint(world, startX, startY, startZ, endX, endY, endZ, type);
            return;
        }
        // With NoGFX set, no bolt is created at all for point-to-point calls.
        if(AMCore.config.NoGFX()) return;
    	
        LightningBolt bolt = new LightningBolt(world, startX, startY, startZ, endX, endY, endZ, world.t.nextLong(), 6, 0.3f, 6);
        bolt.defaultFractal();
        // Point-to-point bolts carry no source entity and zero damage.
        bolt.setSourceEntity(null);
        bolt.setType(type);
        bolt.setDamage(0);

        bolt.finalizeBolt();

    }
    
    @Override
    public void handleClientPacketData(yc world, byte[] data){
        ArsMagicaDataReader rdr = new ArsMagicaDataReader(data);   	
        byte sub_id = rdr.getByte();
        int type = 1;

        // Sub-ID 63 reads six doubles and then a type int; 64 reads caster, source, target, damage
        // and type ints; any other sub-ID is ignored.
        switch (sub_id) {     
        case 63:
            double startX = rdr.getDouble();
            double startY = rdr.getDouble();
            double startZ = rdr.getDouble();
            double endX = rdr.getDouble();
            double endY = rdr.getDouble();
            double endZ = rdr.getDouble();
            type = rdr.getInt();

            BoltFromPointToPoint(world, startX, startY, startZ, endX, endY, endZ, type);

            break;
        case 64:
            int casterID = rdr.getInt();
            int sourceID = rdr.getInt();
            int targetID = rdr.getInt();
            int damage = rdr.getInt();
            type = rdr.getInt();
            lq caster = getEntityByID(world, casterID);
            lq source = getEntityByID(world, sourceID);
            lq target = getEntityByID(world, targetID);
            // If any of the three entities is absent from the client world, the whole bolt is
            // skipped.
            if(caster == null || source == null || target == null) return;
            BoltFromEntityToEntity(world, caster, source, target, damage, type);
            break;
        default:
            return;
        }


    }
    
    @Override
    public md getEntityByID(int ID){
    	lq ent = null;
    	yc world = Minecraft.getMinecraft().theWorld;
		if (world==null) return null;

		// Linear scan of world.e that returns the first md whose k equals ID; it returns null when
		// no client world is loaded or nothing matches.
		for (Object oEnt : world.e)
		{
			ent = (lq)oEnt;
			if(ent != null && ent instanceof md && ent.k == ID)
			{
				return (md)ent;
			}
		}
		
		return null;
    }
    
    @Override
    public md getPlayerByName(String name){
    	yc world = Minecraft.getMinecraft().theWorld;
		if (world==null) return null;
		
		return world.getPlayerEntityByName(name);
    }
    
	@Override
	public double getDistanceSqToLocalPlayer(md source) {
		return source.e(Minecraft.getMinecraft().thePlayer);
	}
	
	@Override
	public boolean localPlayerCanSee(md source) {
		return Minecraft.getMinecraft().thePlayer.getEntitySenses().canSee(source);
	}

	@Override
	public void sendLocalBetaParticlesToServer() {
		ArsMagicaDataWriter writer = new ArsMagicaDataWriter();
		// Field order must match handleSyncBetaParticles on the server: entity ID, index,
		// behaviour, scale, alpha, the random and default color flags, then R, G, B.
		writer.add(Minecraft.getMinecraft().thePlayer.k);
		writer.add(AMCore.config.getBetaParticleIndex());
		writer.add(AMCore.config.getBetaParticleBehaviour());
		writer.add(AMCore.config.getBetaParticleScale());
		writer.add(AMCore.config.getBetaParticleAlpha());
		writer.add(AMCore.config.getBetaParticleColorRandom());
		writer.add(AMCore.config.getBetaParticleColorDefault());
		writer.add(AMCore.config.getBetaParticleColorR());
		writer.add(AMCore.config.getBetaParticleColorG());
		writer.add(AMCore.config.getBetaParticleColorB());
		byte[] data = writer.generate();
		// Sent as packet 17, which the server applies only for beta testers.
		AMCore.proxy.packetSender.sendPacketToServer(AMCore.proxy.packetSender.createArsMagicaServerPacket((byte)17, data));
	}
}
