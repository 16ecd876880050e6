/*
 * Blink spell. Any cast moves the caster along Z(), testing points from the mode's distance back
 * toward 1 block in half-block steps, and lands it in the first column whose two blocks are free.
 * Augmented casts also need one ender essence.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.aoj;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * Teleports the caster forward along its look to the farthest free spot within
 * GetTeleportDistance(mode) blocks. Seven League Stride changes only the distance, cost and
 * cooldown.
 */
public class ItemSpellScrollBlink extends ItemSpellScroll implements ICastAtAir
{
	public ItemSpellScrollBlink(int itemID)
	{
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 needs a reagent; null lets modes 0 and 1 pass HasReagents with nothing
		// carried.
		return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.enderEssence, 1)} : null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 166;
	}

	@Override
	public String SpellScrollName()
	{
		return "Blink";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]{ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blackRune};
	}

	/**
	 * Modes 0, 1 and 2 reach 5, 10 and 15 blocks.
	 */
	protected double GetTeleportDistance(int castingMode)
	{
		return 5 * (castingMode + 1);
	}

	/**
	 * Where the cast was aimed does not matter: the caster always moves along its look. Steps back
	 * from the full distance until the feet and head blocks are free; returns false when none is.
	 */
	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		aoj look = caster.Z();
		// Mode 1 tries 10, 9.5 and so on down to 1, nineteen points in all; nothing nearer than 1
		// block is tried.
		for (double distance = GetTeleportDistance(castingMode); distance >= 1; distance -= 0.5)
		{
			double newX = caster.t + look.c * distance;
			double newY = caster.u + look.d * distance;
			double newZ = caster.v + look.e * distance;
			int bx = (int)Math.floor(newX), by = (int)Math.floor(newY), bz = (int)Math.floor(newZ);
			if (IsFree(world, bx, by, bz) && IsFree(world, bx, by + 1, bz))
			{
				// The caster is put at the x and z centre of the block, at the bottom of the free
				// feet block.
				caster.a(bx + 0.5, by, bz + 0.5);
				return true;
			}
		}
		return false;
	}

	private boolean IsFree(yc world, int x, int y, int z)
	{
		int blockID = world.a(x, y, z);
		// A block counts as free when its id is 0 or its e() returns null there.
		return blockID == 0 || amq.p[blockID].e(world, x, y, z) == null;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		return ApplyEffectEx(caster, world, (int)target.t, (int)target.u, (int)target.v, -1, castingMode);
	}

	@Override
	protected float SpellManaCost()
	{
		return 90;
	}

	@Override
	protected float SpellManaCostAugmented()
	{
		// Augmented costs 140 here, not the inherited 180, while diminished stays at half of 90,
		// which is 45.
		return 140;
	}

	@Override
	protected int getCooldown()
	{
		return 20;
	}

	@Override
	public String SoundFileName()
	{
		return "spellBlink";
	}

	@Override
	protected String spellDescription()
	{
		return "Teleport a short distance.";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.ENDER);
	}
}
