package welrevio.arsmagica;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import unnamed.md;
import unnamed.qx;

/**
 * Forge events: every living entity gets its extended properties when constructed, ticks them
 * and syncs them on each update; a player's properties are kept at death for the respawn;
 * landing ends a meteor jump and uses up fall protection. Registered in AMCore's constructor,
 * so nothing here may touch config or the proxy until an event arrives.
 */
public class AMEventHandler
{
	@ForgeSubscribe
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		if (event.entity instanceof md)
			((md)event.entity).AMExtendedProperties = new AMExtendedProperties((md)event.entity);
	}

	@ForgeSubscribe
	public void onEntityLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		md ent = event.entityLiving;
		AMCore.proxy.ExtendedPropertiesFor(ent).tick();
		AMCore.proxy.handleExtendedPropertySync(ent);
		if (ent.p.I)
		{
			AMCore.proxy.spawnBuffParticles(ent);
			AMCore.proxy.spawnBetaTesterParticles(ent);
		}
	}

	// The respawn restores what is stored here, with the death penalty.
	@ForgeSubscribe
	public void onEntityDeath(LivingDeathEvent event)
	{
		if (event.entityLiving instanceof qx && !event.entityLiving.p.I)
			AMCore.storeExtendedPropertiesForRespawn((qx)event.entityLiving);
	}

	// A meteor jump lands without fall damage; fall protection takes its distance off one fall.
	@ForgeSubscribe
	public void onEntityFall(LivingFallEvent event)
	{
		AMExtendedProperties props = AMCore.proxy.ExtendedPropertiesFor(event.entityLiving);
		if (props.isMeteorJumping())
		{
			props.SetMeteorJumping(false);
			event.setCanceled(true);
		}
		else if (props.getFallProtection() > 0)
		{
			event.distance -= props.getFallProtection();
			if (event.distance <= 0) event.setCanceled(true);
		}
		props.setFallProtection(0);
	}
}
