/*
 * A stronger tier of the blink scroll that reuses the parent's teleport behaviour but multiplies
 * its distance by five. It names blink as its base tier and sets a longer cooldown and higher
 * plain and augmented mana costs.
 */
package welrevio.arsmagica.spells;

public class ItemSpellScrollSevenLeagueStride extends ItemSpellScrollBlink implements ITieredSpell

{

	public ItemSpellScrollSevenLeagueStride(int itemID)
	{
		super(itemID);
	}

	@Override
	public int SpellScrollTexture()
	{
		return 167;
	}

	@Override
	public ItemSpellScroll getBaseTierSpell()
	{
		return SpellList.blink;
	}

	@Override
	protected int getCooldown()
	{
		return 60;
	}

	@Override
	protected double GetTeleportDistance(int castingMode)
	{
		// Scales whatever the parent computes for this casting mode, so a parent distance of 10
		// becomes 50.
		return super.GetTeleportDistance(castingMode) * 5f;
	}

	@Override
	public String SpellScrollName()
	{

		return "Seven League Stride";
	}

	@Override
	protected String spellDescription()
	{
		return "Teleport over long distances.";
	}

	@Override
	protected float SpellManaCost()
	{
		return 700;
	}

	@Override
	protected float SpellManaCostAugmented()
	{
		return 980;
	}
}
