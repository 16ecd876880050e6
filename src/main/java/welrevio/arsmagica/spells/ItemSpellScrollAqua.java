/*
 * A water scroll whose effect calls world.e with amq.D.cm at the block above the hit point. It
 * covers one spot normally and a 3 by 3 patch at casting mode 2. Entity hits are forwarded through
 * the base ApplyEffect with the target's coordinates. Mode 2 also asks for one water essence and
 * carries the higher augmented cost.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollAqua extends ItemSpellScroll {

	public ItemSpellScrollAqua(int itemID) {
		super(itemID);
	}
	
	@Override
	protected ur[] RequiredReagents(int castingMode)
	{
		// Only mode 2 asks for a reagent; every other mode gets null.
		if (castingMode == 2)
		{
			return new ur[] {  new ur(ArsMagicaItemsCommonProxy.waterEssence, 1), };   
		}
		else
		{
			return null;
		}
	}

	@Override
	public int SpellScrollTexture() {
		return 44;
	}
	
	@Override
	public String SpellScrollName()
	{
		return "Aqua";
	}

	@Override
	protected up[] RequiredRunes()
	{
		return new up[]{ArsMagicaItemsCommonProxy.blueRune};		
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode) {
		// The cast fails without acting when world.I is set or when world.u.d() returns false.
		if (world.I) return false;
		
		if (!world.u.d())
		{		
			return false;
		}
		else
		{
			if (castingMode != 2)
			{
				world.e(x, y + 1, z, amq.D.cm);
			}
			else
			{
				// The patch starts at the hit block and grows only towards +x and +z, covering x
				// to x+2 and z to z+2 rather than centring on the hit.
				for (int xx = 0; xx < 3; ++xx)
				{
					for (int zz = 0; zz < 3; ++zz)
					{
						world.e(x + xx, y+1, z + zz, amq.D.cm);
					}
				}
			}
			return true;
		}
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target,
			int castingMode) {
		return this.ApplyEffect(caster, world, target.t, target.u, target.v, 0.0f, castingMode);
	}

	@Override
	protected float SpellManaCost() {
		return 22;
	}
	
	@Override
	protected float SpellManaCostDiminished() {
		return 22;
	}

	@Override
	protected float SpellManaCostAugmented() {		
		// The augmented tier costs 118, against 22 for the normal and diminished tiers.
		return 118;
	}

	@Override
	public String SoundFileName() {
		return "spellAqua";
	}

	@Override
	protected String spellDescription() {
		return "Dr. Jones, Dr. Jones, calling Dr. Jones!";
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.WATER);
	}

}
