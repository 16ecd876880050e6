/*
 * Creates three achievements, each through create. create first registers the English title and
 * description under achievement.<name> and achievement.<name>.desc, then builds the Achievement
 * with an id read from the config. initAchievements needs AMCore.config loaded and the SpellList
 * items in place, because it reads both while it runs.
 */
package welrevio.arsmagica;

import cpw.mods.fml.common.registry.LanguageRegistry;

import welrevio.arsmagica.spells.SpellList;

import unnamed.Achievement;
import unnamed.up;
import unnamed.ur;

/**
 * The mod's achievements, made once the spells exist for their icons. Their ids come from the
 * config.
 */
public class AMAchievements
{
	public static Achievement HighArsMagica;
	public static Achievement ThatReallyDoesHurt;
	public static Achievement AstralTraveller;

	public void initAchievements()
	{
		// Keys get the achievement. prefix in the config, so high_ars_magica is stored as
		// achievement.high_ars_magica, with 3200 as its default.
		HighArsMagica = create("high_ars_magica", 3200, "HighArsMagica", 0, 0, SpellList.chainLightning, "High Magic", "Craft a higher tier spell");
		ThatReallyDoesHurt = create("that_really_does_hurt", 3201, "ThatReallyDoesHurt", 2, 0, SpellList.firebolt, "That Really Does Hurt", "Hit yourself with your own Arcane Bolt");
		AstralTraveller = create("astral_traveller", 3202, "AstralTraveller", 4, 0, SpellList.blink, "Astral Traveller", "Recall to your mark from over 5000 blocks away");
	}

	private Achievement create(String key, int defaultID, String name, int column, int row, up icon, String title, String description)
	{
		LanguageRegistry.instance().addStringLocalization("achievement." + name, title);
		LanguageRegistry.instance().addStringLocalization("achievement." + name + ".desc", description);
		return new Achievement(AMCore.config.getConfigurableAchievementID(key, defaultID), name, column, row, new ur(icon), null);
	}
}
