/*
 * Each channelling call walks a box of blocks centred on the caster and, at random, calls b(...)
 * on some of them, then charges a flat mana cost. The box widens with the caster's casting mode.
 * The block and entity cast hooks both return false, so the effect comes only through
 * applyChanneledEffect. No reagents are needed, and the normal, diminished and augmented costs all
 * return the same 2.5.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollAccelerate extends ItemSpellScroll implements ICastAtAir, IRangedSpell, IChanneledSpell {

	public ItemSpellScrollAccelerate(int itemID)
	{
		super(itemID);
	}

	@Override
	public String channeledLoopSound() {
		// The loop sound name is empty, and shouldPlayChannellingSound below returns false for
		// every tick.
		return "";
	}

	@Override
	public boolean shouldPlayChannellingSound(md caster, yc world,
			int ticksChanneled) {
		return false;
	}
	
	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 174;
	}

	@Override
	public String SpellScrollName() {
		return "Accelerate";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]{ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 2.5f;
	}

	@Override
	protected float SpellManaCostDiminished() {
		return SpellManaCost();
	}

	@Override
	protected float SpellManaCostAugmented() {
		return SpellManaCost();		
	}

	@Override
	public String SoundFileName() {		
		return "spellAccelerate";
	}

	@Override
	protected String spellDescription() {
		return "Create a pocket of accelerated time around you.";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.NONE);
	}

	@Override
	public float applyChanneledEffect(md caster, yc world, int ticksChanneled) {

		//based on the spell level, speed up
		
		int hRadius = 3 + 2 * AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode();
		// The vertical extent is fixed and does not grow with casting mode.
		int vRadius = 2;
		
		int x = (int)caster.t;
		int y = (int)caster.u; 
		int z = (int)caster.v; 
		
		// x and z run from -hRadius to +hRadius, and y runs from -1 to vRadius - 1, which is 3
		// layers. Casting mode 0 gives hRadius 3 and a 7 by 3 by 7 box; mode 2 gives 7 and a 15 by
		// 3 by 15 box.
		for (int i = -hRadius; i <= hRadius; ++i)
		{
			for (int j = -1; j < vRadius; ++j)
			{
				for (int k = -hRadius; k <= hRadius; ++k)
				{
					int blockID = world.a(x + i, y + j, z + k);
					// Block ID 0 is skipped before amq.p is indexed.
					if (blockID != 0)
					{
						if (amq.p[blockID].t())
						{
							// nextInt(100) yields 0 to 99 and only 76 to 99 pass, so each
							// qualifying block gets the call with a 24 percent chance per
							// channelling call.
							if (rand.nextInt(100) > 75)
							{
								amq.p[blockID].b(world, x + i, y + j, z + k, rand);
							}
						}
					}
					
				}
			}
		}
		
		// The full cost is returned per call, however many blocks were touched.
		return SpellManaCost();
	}

}
