/*
 * Makes a growth spell scroll that acts only on blocks. For each column of a square around the hit
 * block, it climbs up a few blocks and passes the spot it reaches to Grow. Grow first posts a
 * Forge BonemealEvent when the caster is a qx. It then picks an action by block id, changing the
 * world only when world.I is false. Entity hits do nothing, and the cost, runes, reagents and
 * names are fixed values.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.BonemealEvent;

import unnamed.ajq;
import unnamed.aju;
import unnamed.ale;
import unnamed.ama;
import unnamed.ami;
import unnamed.amq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollGrowth extends ItemSpellScroll
{
	public ItemSpellScrollGrowth(int itemID)
	{
		super(itemID);
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode)
	{
		return false;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
		// The half-width grows with the square of the mode: mode 0 gives 1, mode 1 gives 2 and
		// mode 2 gives 5. The loops run from -radius to radius - 1, so mode 2 covers a 10 by 10
		// square of columns.
		int radius = 1 + (int)Math.pow(castingMode, 2);
		for (int xCount = -radius; xCount < radius; xCount++)
			for (int zCount = -radius; zCount < radius; zCount++)
			{
				int growthX = x + xCount;
				int growthY = y;
				int growthZ = z + zCount;
				boolean canGrowOnY = true;
				// climb up to the first empty or unloaded block above the target
				for(int i = 0; i < castingMode + 1; ++i){
					if(world.t(growthX, growthY, growthZ) && world.a(growthX, growthY, growthZ) != 0)
					{
						++growthY;
					}else{
						canGrowOnY = true;
						break;
					}
				}
				if(canGrowOnY)
					Grow(caster, world, growthX, growthY, growthZ);
			}
		// The result of Grow is not used, so a block hit always reports success.
		return true;
	}

	/**
	 * Returns whether growth happened or an event handler claimed it; a cancelled event stops
	 * everything and returns false.
	 */
	private boolean Grow(md caster, yc world, int x, int y, int z) {
		int blockId = world.a(x, y, z);
		
		if(caster instanceof qx){
			BonemealEvent event = new BonemealEvent((qx)caster, world, blockId, x, y, z);
			if (MinecraftForge.EVENT_BUS.post(event))
			{
				return false;
			}
			// An ALLOW result means a handler did the work, so the block-specific code below is
			// skipped.
			if (event.getResult() == Event.Result.ALLOW)
			{
				return true;
			}
		}
		
		if (blockId == amq.B.cm)
		{
			if(!world.I) ((ama)amq.B).c(world, x, y, z, world.t);
			return true;
		}
		else if (blockId == amq.ai.cm || blockId == amq.aj.cm)
		{
			if(!world.I) ((ale)amq.p[blockId]).c(world, x, y, z, world.t);
			return true;
		}
		else if (blockId == amq.bw.cm || blockId == amq.bv.cm)
		{
			// When world.h reads 7, nothing is done and false is returned.
			if (world.h(x, y, z) == 7)
			{
				return false;
			}
			else
			{
				if(!world.I) ((ami)amq.p[blockId]).l(world, x, y, z);
				return true;
			}
		}
		else if (blockId > 0 && amq.p[blockId] instanceof ajq)
		{
			if (world.h(x, y, z) == 7)
			{
				return false;
			}
			else
			{
				if(!world.I) ((ajq)amq.p[blockId]).c_(world, x, y, z);
				return true;
			}
		}
		else if (blockId == amq.bS.cm)
		{
			// Sets the world.c value to bit 8 combined with aju.e of the current world.h value.
			if(!world.I) world.c(x, y, z, 8 | aju.e(world.h(x, y, z)));
			return true;
		}
		else
		{
			// For other ids, only a spot where world.a is 0 changes. When d.nextInt(10) is
			// nonzero, it places amq.aa with value 1, provided amq.aa.d allows it and the block
			// below is not amq.y. When it is zero, the spot goes to ForgeHooks.plantGrass. Where
			// world.I is true, this branch returns false.
			if (!world.I)
			{
				if (world.a(x, y, z) == 0)
				{
					if (d.nextInt(10) != 0)
					{
						if (amq.aa.d(world, x, y, z) && world.a(x, y - 1, z) != amq.y.cm)
						{
							world.d(x, y, z, amq.aa.cm, 1);
						}
					}
					else
					{
						ForgeHooks.plantGrass(world, x, y, z);
					}
				}
				
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	@Override
	protected float SpellManaCost()
	{
		return 100;
	}

	@Override
	public String SoundFileName()
	{
		return "spellGrowth";
	}

	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 needs a reagent, one plant essence; modes 0 and 1 and any other mode need
		// none.
		switch (castingMode)
		{
		case 0:
			return null;
		case 1:
			return null;
		case 2:
			return new ur[]
			{ new ur(ArsMagicaItemsCommonProxy.plantEssence, 1) };
		}
		return null;
	}


	@Override
	public int SpellScrollTexture()
	{
		return 38;
	}

	@Override
	public String SpellScrollName()
	{
		return "Growth";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]
		{ ArsMagicaItemsCommonProxy.greenRune };
	}		

	@Override
	protected String spellDescription()
	{
		return "Make plants grow.";
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}
}
