/*
 * Runs the mod's commands through the server command manager as a console sender that may use
 * every command and whose chat replies are collected. Each test checks one command's effect on the
 * logged-in player's properties. The last test checks that malformed lines return 0, answer with a
 * usage line and leave the player unchanged.
 */
package welrevio.arsmagica;

import static org.junit.jupiter.api.Assertions.*;
import static welrevio.arsmagica.ModFixture.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import welrevio.arsmagica.spells.ArsMagicaSpellAffinity;
import welrevio.arsmagica.spells.ItemSpellScroll;
import welrevio.arsmagica.spells.SpellList;

import unnamed.ICommandSender;
import unnamed.iq;

public class CommandsTest {
	private final List<String> replies = new ArrayList<String>();
	private final iq player = login();

	// Typed at the server console.
	private int run(String line) {
		// The tests compare executeCommand's result: 1 for every accepted line and 0 for every
		// rejected one.
		return server.getCommandManager().executeCommand(new ICommandSender() {
			public String getCommandSenderName() {
				return "Console";
			}

			public void sendChatToPlayer(String message) {
				replies.add(message);
			}

			public boolean canCommandSenderUseCommand(int level, String command) {
				return true;
			}
		}, line.replace("@", player.bR));
	}

	@Test
	void setMagicLevel() {
		assertEquals(1, run("setmagiclevel @ 7"));
		assertEquals(7, props(player).getMagicLevel());
	}

	@Test
	void unlockAllSpells() {
		assertEquals(1, run("unlockallspells @"));
		for (ItemSpellScroll spell : SpellList.allSpells) assertTrue(props(player).IsSpellKnown(spell.cj));
	}

	@Test
	void setSpellKnown() {
		assertEquals(1, run("setspellknown @ chainlightning"));
		assertTrue(props(player).IsSpellKnown(SpellList.chainLightning.cj));
		// The spell name matches in either case, and a trailing false unlearns the spell.
		assertEquals(1, run("setspellknown @ ChainLightning false"));
		assertFalse(props(player).IsSpellKnown(SpellList.chainLightning.cj));
	}

	@Test
	void unlockAugmentedCasting() {
		assertEquals(1, run("unlockaugmentedcasting @"));
		assertTrue(props(player).GetHasUnlockedAugmented());
	}

	@Test
	void setAffinity() {
		assertEquals(1, run("setaffinity @ fire"));
		assertEquals(ArsMagicaSpellAffinity.FIRE, props(player).GetAffinity());
	}

	@Test
	void wrongArgumentsAnswerTheUsageAndChangeNothing() {
		String[] lines = {"setmagiclevel @ seven", "setmagiclevel @ 51", "setmagiclevel @", "unlockallspells", "setspellknown @ NoSuchSpell",
				"setspellknown @ ChainLightning maybe", "unlockaugmentedcasting @ @", "setaffinity @ mud"};
		// The line itself is the assertion message, so a failure names the command.
		for (String line : lines) assertEquals(0, run(line), line);
		assertEquals(lines.length, replies.size());
		for (String reply : replies) assertTrue(reply.startsWith("Usage: /"), reply);
		// Level 50 must remain, so "51", although a number, was rejected like "seven" rather than
		// applied.
		assertEquals(50, props(player).getMagicLevel());
		assertFalse(props(player).IsSpellKnown(SpellList.chainLightning.cj));
		assertFalse(props(player).GetHasUnlockedAugmented());
		assertEquals(ArsMagicaSpellAffinity.NONE, props(player).GetAffinity());
	}
}
