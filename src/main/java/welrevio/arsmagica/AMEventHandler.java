/*
 * Each handler fetches properties through AMCore.proxy.ExtendedPropertiesFor, so they must be
 * attached at construction before any update or fall arrives. On each update the properties tick
 * first and sync after, so a change made by regeneration goes out in the same update. The fall
 * handler checks the meteor-jump flag before fall protection and always clears the protection at
 * the end, so protection lasts a single landing.
 */
package welrevio.arsmagica;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import unnamed.alp;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;

/**
 * Forge events: every living entity gets its extended properties when constructed, ticks them
 * and syncs them on each update; a player's properties are kept at death for the respawn;
 * landing ends a meteor jump with a slam and uses up fall protection. Registered in AMCore's
 * constructor, so nothing here may touch config or the proxy until an event arrives.
 */
public class AMEventHandler
{
	@ForgeSubscribe
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		// Only md entities get properties, and the field is assigned on the entity itself.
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

	// A meteor jump lands without fall damage and slams down on the living within 4 blocks (on the
	// server): each takes half the fall as harm and is thrown off at a tenth of it. Fall protection
	// takes its distance off one fall.
	@ForgeSubscribe
	public void onEntityFall(LivingFallEvent event)
	{
		md caster = event.entityLiving;
		AMExtendedProperties props = AMCore.proxy.ExtendedPropertiesFor(caster);
		if (props.isMeteorJumping())
		{
			props.SetMeteorJumping(false);
			event.setCanceled(true);
			if (!caster.p.I)
			{
				for (lq ent : AMCore.proxy.utils.GetEntitiesInAngleNearEntity(caster.p, caster, 360, 4, alp.a))
				{
					// The search can return entities that are not md; those are skipped.
					if (!(ent instanceof md)) continue;
					// Example: a fall of 12 gives 6 to a, truncated to int, and a force of 1.2.
					// The cos and sin of the angle split that force between the first and third
					// velocity components, with 0.325 as the second.
					ent.a(lh.a(caster), (int)(event.distance / 2));
					double angle = Math.atan2(ent.v - caster.v, ent.t - caster.t), force = event.distance / 10;
					// qx entities get the push through a packet from SendVelocityAddPacket; all
					// others get it directly through g.
					if (ent instanceof qx)
						AMCore.proxy.packetSender.SendVelocityAddPacket(caster.p, (md)ent, force * Math.cos(angle), 0.325, force * Math.sin(angle));
					else
						ent.g(force * Math.cos(angle), 0.325, force * Math.sin(angle));
				}
			}
		}
		else if (props.getFallProtection() > 0)
		{
			event.distance -= props.getFallProtection();
			// Example: a fall of 10 with protection 4 goes on as 6; with protection 12 it becomes
			// -2 and the event is cancelled.
			if (event.distance <= 0) event.setCanceled(true);
		}
		props.setFallProtection(0);
	}
}
