/*
 * Defines a projectile spell scroll that places one of three torch blocks beside the struck face.
 * ApplyEffectEx moves the coordinates one step out from the face given by side, fails if world.a
 * there is not 0, and otherwise calls world.e with the dim, average or bright block's cm. Entities
 * are never affected. The spell costs 40 mana, needs no reagents and flies at speed 1.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.ProjectileInformation;
import welrevio.arsmagica.blocks.ArsMagicaBlocksClientProxy;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollMageLight extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IHaveProjectile, ICasterBlockDisabled, ITargetBlocksDirectly {

	public ItemSpellScrollMageLight(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int modifiers) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 90;
	}

	@Override
	public String SpellScrollName() {
		return "Magelight";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.orangeRune,ArsMagicaItemsCommonProxy.purpleRune,ArsMagicaItemsCommonProxy.yellowRune};
	}

	@Override
	public ProjectileInformation ProjectileTexture() {
		return AMCore.proxy.spellProjectilePurple;
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int modifier) {
		// Side -1 leaves the position unchanged. For example, at (10, 64, 10) side 1 gives (10,
		// 65, 10) and side 4 gives (9, 64, 10).
		if (side!=-1)
		{
		switch (side)
		{
		case 0:
			--y;
			break;
		case 1:
			++y;
			break;
		case 2:
			--z;
			break;
		case 3:
			++z;
			break;
		case 4:
			--x;
			break;
		case 5:
			++x;
			break;
		}
		}

		// Placement goes ahead only when world.a returns 0 at the shifted position; otherwise the
		// cast fails.
		if (world.a(x, y, z)!=0) return false;
		// Modifier 0, 1 or 2 picks the dim, average or bright torch; any other modifier places
		// nothing yet still returns true.
		switch (modifier)
		{
		case 0:
			world.e(x, y, z, ArsMagicaBlocksClientProxy.blockMageTorchDim.cm);
			break;
		case 1:
			world.e(x, y, z, ArsMagicaBlocksClientProxy.blockMageTorchAverage.cm);
			break;
		case 2:
			world.e(x, y, z, ArsMagicaBlocksClientProxy.blockMageTorchBright.cm);
			break;
		}
		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int modifier) {
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 40;
	}

	@Override
	public String SoundFileName() {
		return "spellMageLight";
	}

	@Override
	protected String spellDescription() {
		return "Flickum Bicus";
	}

	@Override
	public float ProjectileSpeed() {
		return 1;
	}

	@Override
	public void spawnProjectileTrail(yc world, double xCoord, double yCoord,
			double zCoord) {
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}

}
