/*
 * Builds every spell scroll item in one fixed order, taking each id from the config under spell_
 * plus the spell's key, with a default counting up from firstSpellID. The finished array goes into
 * the static allSpells, and four spells are also kept in their own static fields. Init runs later
 * and puts every scroll into the spells tab, then sets the tab's icon.
 */
package welrevio.arsmagica.spells;

import java.util.ArrayList;

import welrevio.arsmagica.AMCore;

/**
 * Every spell scroll, each an item whose id comes from the config. The constructor builds them
 * all, because CommonProxy.InitSpells walks allSpells before Init runs.
 */
public class SpellList
{
	/**
	 * Holds the same objects as the named fields, in constructor order. It stays null until a
	 * SpellList is built, and each construction replaces it.
	 */
	public static ItemSpellScroll[] allSpells;

	public static ItemSpellScroll blink;
	/**
	 * Typed as the subclass, so callers reach ItemSpellScrollChainLightning's own members without
	 * a cast.
	 */
	public static ItemSpellScrollChainLightning chainLightning;
	public static ItemSpellScroll firebolt;
	public static ItemSpellScroll gust;

	// Default ids run up from here, one per spell in the order below.
	private static final int firstSpellID = 22100;
	/**
	 * Every GetSpellID call advances it by one, whether or not the config supplies its own id.
	 */
	private int nextSpellID = firstSpellID;

	public SpellList()
	{
		ArrayList spells = new ArrayList();
		// The order of these lines fixes the default ids: accelerate gets 22100, agility 22101,
		// and blink, the sixth, 22105. Inserting a spell shifts the default of every spell after
		// it by one.
		spells.add(new ItemSpellScrollAccelerate(GetSpellID("accelerate")));
		spells.add(new ItemSpellScrollAgility(GetSpellID("agility")));
		spells.add(new ItemSpellScrollAqua(GetSpellID("aqua")));
		spells.add(new ItemSpellScrollArcaneBolt(GetSpellID("arcane_bolt")));
		spells.add(new ItemSpellScrollArcticWind(GetSpellID("arctic_wind")));
		// The assignment inside add stores the same object in both the static field and the list.
		spells.add(blink = new ItemSpellScrollBlink(GetSpellID("blink")));
		spells.add(new ItemSpellScrollBreathOfTheSky(GetSpellID("breath_of_the_sky")));
		spells.add(new ItemSpellScrollCallRain(GetSpellID("call_rain")));
		spells.add(chainLightning = new ItemSpellScrollChainLightning(GetSpellID("chain_lightning")));
		spells.add(new ItemSpellScrollChannelEssence(GetSpellID("channel_essence")));
		spells.add(new ItemSpellScrollCharm(GetSpellID("charm")));
		spells.add(new ItemSpellScrollClarivoyance(GetSpellID("clarivoyance")));
		spells.add(new ItemSpellScrollDispel(GetSpellID("dispel")));
		spells.add(new ItemSpellScrollDivineIntervention(GetSpellID("divine_intervention")));
		spells.add(new ItemSpellScrollDrainingPoison(GetSpellID("draining_poison")));
		spells.add(new ItemSpellScrollDrown(GetSpellID("drown")));
		spells.add(new ItemSpellScrollEarthShift(GetSpellID("earth_shift")));
		spells.add(new ItemSpellScrollFireBall(GetSpellID("fire_ball")));
		spells.add(new ItemSpellScrollFireBurst(GetSpellID("fire_burst")));
		spells.add(new ItemSpellScrollFireRune(GetSpellID("fire_rune")));
		spells.add(new ItemSpellScrollFireShield(GetSpellID("fire_shield")));
		spells.add(firebolt = new ItemSpellScrollFirebolt(GetSpellID("firebolt")));
		spells.add(new ItemSpellScrollFlight(GetSpellID("flight")));
		spells.add(new ItemSpellScrollFrostBolt(GetSpellID("frost_bolt")));
		spells.add(new ItemSpellScrollFrozenPath(GetSpellID("frozen_path")));
		spells.add(new ItemSpellScrollFurnaceTouch(GetSpellID("furnace_touch")));
		spells.add(new ItemSpellScrollGrowth(GetSpellID("growth")));
		spells.add(new ItemSpellScrollGuardianArcaneBolt(GetSpellID("guardian_arcane_bolt")));
		spells.add(gust = new ItemSpellScrollGust(GetSpellID("gust")));
		spells.add(new ItemSpellScrollHandSpasms(GetSpellID("hand_spasms")));
		spells.add(new ItemSpellScrollHaste(GetSpellID("haste")));
		spells.add(new ItemSpellScrollHealOther(GetSpellID("heal_other")));
		spells.add(new ItemSpellScrollHealSelf(GetSpellID("heal_self")));
		spells.add(new ItemSpellScrollHealingRing(GetSpellID("healing_ring")));
		spells.add(new ItemSpellScrollIceRune(GetSpellID("ice_rune")));
		spells.add(new ItemSpellScrollInsectSwarm(GetSpellID("insect_swarm")));
		spells.add(new ItemSpellScrollInvisibility(GetSpellID("invisibility")));
		spells.add(new ItemSpellScrollJump(GetSpellID("jump")));
		spells.add(new ItemSpellScrollKissOfDeath(GetSpellID("kiss_of_death")));
		spells.add(new ItemSpellScrollLifeSteal(GetSpellID("life_steal")));
		spells.add(new ItemSpellScrollLifeTap(GetSpellID("life_tap")));
		spells.add(new ItemSpellScrollLightningBolt(GetSpellID("lightning_bolt")));
		spells.add(new ItemSpellScrollLightningStorm(GetSpellID("lightning_storm")));
		spells.add(new ItemSpellScrollMageLight(GetSpellID("mage_light")));
		spells.add(new ItemSpellScrollMagicShield(GetSpellID("magic_shield")));
		spells.add(new ItemSpellScrollManaSteal(GetSpellID("mana_steal")));
		spells.add(new ItemSpellScrollMark(GetSpellID("mark")));
		spells.add(new ItemSpellScrollMeteorJump(GetSpellID("meteor_jump")));
		spells.add(new ItemSpellScrollNightVision(GetSpellID("night_vision")));
		spells.add(new ItemSpellScrollParasiticSeed(GetSpellID("parasitic_seed")));
		spells.add(new ItemSpellScrollParchingWind(GetSpellID("parching_wind")));
		spells.add(new ItemSpellScrollPiercingWood(GetSpellID("piercing_wood")));
		spells.add(new ItemSpellScrollProtectingWinds(GetSpellID("protecting_winds")));
		spells.add(new ItemSpellScrollRecall(GetSpellID("recall")));
		spells.add(new ItemSpellScrollRegenerateOther(GetSpellID("regenerate_other")));
		spells.add(new ItemSpellScrollRegeneration(GetSpellID("regeneration")));
		spells.add(new ItemSpellScrollScarletFlames(GetSpellID("scarlet_flames")));
		spells.add(new ItemSpellScrollSenseEnergy(GetSpellID("sense_energy")));
		spells.add(new ItemSpellScrollSevenLeagueStride(GetSpellID("seven_league_stride")));
		spells.add(new ItemSpellScrollShockwave(GetSpellID("shockwave")));
		spells.add(new ItemSpellScrollSpellReflect(GetSpellID("spell_reflect")));
		spells.add(new ItemSpellScrollSturdyVine(GetSpellID("sturdy_vine")));
		spells.add(new ItemSpellScrollSummonBattleChicken(GetSpellID("summon_battle_chicken")));
		spells.add(new ItemSpellScrollSummonDryad(GetSpellID("summon_dryad")));
		spells.add(new ItemSpellScrollSummonEarthGolem(GetSpellID("summon_earth_golem")));
		spells.add(new ItemSpellScrollSummonFireElemental(GetSpellID("summon_fire_elemental")));
		spells.add(new ItemSpellScrollSummonLich(GetSpellID("summon_lich")));
		spells.add(new ItemSpellScrollSummonShadow(GetSpellID("summon_shadow")));
		spells.add(new ItemSpellScrollSummonSkeleton(GetSpellID("summon_skeleton")));
		spells.add(new ItemSpellScrollSwiftSwim(GetSpellID("swift_swim")));
		spells.add(new ItemSpellScrollTelekinesis(GetSpellID("telekinesis")));
		spells.add(new ItemSpellScrollTemporalAnchor(GetSpellID("temporal_anchor")));
		spells.add(new ItemSpellScrollTransplace(GetSpellID("transplace")));
		spells.add(new ItemSpellScrollTrueSight(GetSpellID("true_sight")));
		spells.add(new ItemSpellScrollVortex(GetSpellID("vortex")));
		spells.add(new ItemSpellScrollWallOfThorns(GetSpellID("wall_of_thorns")));
		spells.add(new ItemSpellScrollWaterBreathing(GetSpellID("water_breathing")));
		spells.add(new ItemSpellScrollWaterShield(GetSpellID("water_shield")));
		// Seventy-eight spells are added, so the defaults run from 22100 to 22177, and the array
		// keeps the list's order.
		allSpells = (ItemSpellScroll[])spells.toArray(new ItemSpellScroll[spells.size()]);
	}

	private int GetSpellID(String key)
	{
		// Each call uses up a default even when the config already holds an id for the key, so a
		// spell's default depends only on its position.
		return AMCore.config.getConfigurableItemID("spell_" + key, nextSpellID++);
	}

	/**
	 * Runs once the proxy has made its creative tabs (a client has them, a server not): each scroll
	 * goes into the spells tab, which shows the Firebolt scroll.
	 */
	public static void Init()
	{
		// Walks allSpells, so the constructor must have run first. Every scroll is passed the tab
		// even when the tab is null.
		for (ItemSpellScroll spell : allSpells) spell.a(AMCore.proxy.AMCreativeTab_Spells);
		// The null check guards only the icon call, which a missing tab could not take.
		if (AMCore.proxy.AMCreativeTab_Spells != null) AMCore.proxy.AMCreativeTab_Spells.setIconItemIndex(firebolt.cj);
	}
}
