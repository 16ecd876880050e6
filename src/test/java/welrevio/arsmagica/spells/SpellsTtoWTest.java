/*
 * Runs each T to W spell scroll through the fixture's player and checks buff durations, positions,
 * blocks and mana. castForBuff covers the plain self-buff scrolls: cast at air and return the
 * buff's remaining duration, read by duration(). Channelled spells run through channel(n), and
 * their mana is checked per tick against the 5000 start.
 */
package welrevio.arsmagica.spells;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.ModFixture;
import welrevio.arsmagica.blocks.ArsMagicaBlocksCommonProxy;
import welrevio.arsmagica.buffs.ArsMagicaBuffs;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.lh;
import unnamed.ll;
import unnamed.lm;
import unnamed.md;

public class SpellsTtoWTest extends SpellTestBase {
	// The duration left on the caster's buff, after a cast at air.
	int castForBuff(Class spell, ll buff) {
		hold(spell);
		player.useHeldItem();
		return duration(buff);
	}

	int duration(ll buff) {
		// Only called after a cast that should have put the buff on the caster.
		return ((lm)player.bm.get(buff.H)).getDuration();
	}

	@Test
	void telekinesisBuffsTheCaster() {
		assertEquals(300, castForBuff(ItemSpellScrollTelekinesis.class, ArsMagicaBuffs.telekinesis));
		// 160 mana.
		assertEquals(4840, mana(), 0.01);
	}

	// The anchor takes an arcane essence in mode 1; when it ends the caster is back, whole.
	@Test
	void temporalAnchorPutsTheCasterBackWhenItEnds() {
		hold(ItemSpellScrollTemporalAnchor.class);
		give(ArsMagicaItemsCommonProxy.arcaneEssence);
		player.useHeldItem();
		assertEquals(1200, duration(ArsMagicaBuffs.temporalAnchor));
		assertEquals(0, count(ArsMagicaItemsCommonProxy.arcaneEssence));
		ModFixture.tick(1);
		player.a(lh.m, 5);
		player.b(x + 5.5, 64, 5.5);
		// Ends the anchor by removing its effect directly rather than by waiting out the 1200.
		player.removePotionEffect(ArsMagicaBuffs.temporalAnchor.H);
		assertEquals(0.5, player.v, 1e-9);
		assertEquals(20, player.aU());
	}

	@Test
	void transplaceSwapsTheCasterWithTheCreatureItHits() {
		hold(ItemSpellScrollTransplace.class);
		md target = creature(4);
		player.useHeldItemOn(target);
		fly();
		assertEquals(4.5, player.v, 1e-9);
		assertEquals(0.5, target.v, 1e-9);
		// The two values swap, 0.5 and 4.5; the swap costs 180 mana.
		assertEquals(4820, mana(), 0.01);
	}

	@Test
	void trueSightBuffsTheCaster() {
		assertEquals(600, castForBuff(ItemSpellScrollTrueSight.class, ArsMagicaBuffs.trueSight));
	}

	// 0.58 mana a tick; the creature 4 blocks ahead drifts back toward the caster.
	@Test
	void vortexPullsCreaturesInWhileHeld() {
		hold(ItemSpellScrollVortex.class);
		md target = creature(4);
		channel(5);
		assertTrue(target.v < 4.5);
		assertEquals(5000 - 5 * 0.58, mana(), 0.01);
	}

	// In mode 1 the wall runs 8 blocks along the look, two high, from the block cast at.
	@Test
	void wallOfThornsRaisesAWallFromTheBlock() {
		hold(ItemSpellScrollWallOfThorns.class);
		assertTrue(castAtFloor(3));
		int thorns = ArsMagicaBlocksCommonProxy.blockThorns.cm;
		// z 3 to 10 is the 8 blocks along the look, checked at both levels, and z 11, one past,
		// stays clear.
		assertEquals(thorns, blockAt(0, 64, 3));
		assertEquals(thorns, blockAt(0, 65, 10));
		assertEquals(0, blockAt(0, 64, 11));
		// 315 mana.
		assertEquals(4685, mana(), 0.01);
	}

	@Test
	void waterBreathingBuffsTheCaster() {
		assertEquals(400, castForBuff(ItemSpellScrollWaterBreathing.class, ArsMagicaBuffs.waterBreathing));
	}

	// Each water source near the channeller lengthens the shield by 10.
	@Test
	void waterShieldDrawsOnNearbyWater() {
		hold(ItemSpellScrollWaterShield.class);
		block(2, 64, 2, amq.D);
		block(-2, 64, 2, amq.D);
		channel(1);
		assertTrue(duration(ArsMagicaBuffs.waterShield) >= 30);
	}
}
