/*
 * Defines a ranged scroll spell that fires a projectile at speed 1.0 using the green projectile
 * texture. It costs 75 mana, needs an orange, a green and an orange rune, and needs no reagents in
 * any casting mode. A block hit does nothing and returns false, so only an entity hit has an
 * effect. That effect runs only when world.I is false, but the entity hit reports success either
 * way.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollPiercingWood extends ItemSpellScroll implements IRangedSpell, IHaveProjectile, ICastAtAir{

	public ItemSpellScrollPiercingWood(int itemID) {
		super(itemID);
	}

	@Override
	public float ProjectileSpeed() 
	{
		return 1.0f;
	}

	@Override
	public ProjectileInformation ProjectileTexture() 
	{
		// The projectile look is read from AMCore.proxy each time rather than stored in the item.
		return AMCore.proxy.spellProjectileGreen;
	}

	@Override
	public void spawnProjectileTrail(yc world, double x, double y, double z) 
	{
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// Null in every casting mode, so no casting mode ever asks for a reagent here.
		return null;
	}

	@Override
	public int SpellScrollTexture() 
	{
		return 169;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Piercing Shaft of Wood";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
			ArsMagicaItemsCommonProxy.orangeRune,
			ArsMagicaItemsCommonProxy.greenRune,
			ArsMagicaItemsCommonProxy.orangeRune};
	}

	@Override
	protected boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) 
	{
		//no effect if it doesn't hit anything
		return false;
	}

	@Override
	protected boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode) 
	{
		if(!world.I)
		{
			// The amount grows by 3 per casting mode: mode 0 passes 2, mode 1 passes 5 and mode 2
			// passes 8, always with lh.j.
			target.a(lh.j, 2 + (castingMode * 3));
		}
		return true;
	}

	@Override
	protected float SpellManaCost() 
	{
		return 75;
	}

	@Override
	public String SoundFileName() 
	{
		return "spellPiercingWood";
	}
	
	@Override
	protected String spellDescription()
	{
		return "Aw man, I got a splinter!  Hey, wait a minute...";
	}	

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.PLANT);
	}
}
