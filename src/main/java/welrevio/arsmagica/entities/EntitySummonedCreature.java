/*
 * Keeps an owner as an entity id, resolved on demand through p.getEntityByID. It counts a duration
 * down once per update where p.I is false and calls x() at zero.
 */
package welrevio.arsmagica.entities;

import unnamed.lq;
import unnamed.md;
import unnamed.yc;

/**
 * Base for every summoned creature. The owner is kept as an entity id and looked up in the world,
 * so a summon counts toward its owner only while it is loaded there. The summon duration counts
 * down each server tick; at zero the creature dies and leaves the world.
 */
public abstract class EntitySummonedCreature extends md
{
	/**
	 * Stays -1 until setOwner is called.
	 */
	private int ownerID = -1;
	// Kept when the scroll passes no duration (mode 2).
	private int summonDuration = 1800;

	public EntitySummonedCreature(yc world)
	{
		super(world);
	}

	public void setOwner(int entityID)
	{
		ownerID = entityID;
	}

	/**
	 * The living entity with the owner id in this world, or null.
	 */
	public md GetOwningEntity()
	{
		// Anything found that is not an md also yields null.
		lq owner = p.getEntityByID(ownerID);
		return owner instanceof md ? (md)owner : null;
	}

	public void SetSummonDuration(int ticks)
	{
		summonDuration = ticks;
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		// A duration of 0 or less ends the summon on its first such update.
		if (!p.I && --summonDuration <= 0)
			x();
	}
}
