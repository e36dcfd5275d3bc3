/*
 * Runs plug-in 2 through the same console server and checks only where it differs from plug-in 1.
 * It checks the kinds it counts separately, including the Skeleton type given after the mob name,
 * and its greeting on a first death. It also checks a save line of 32 numbers that survives a
 * restart, and that a 27-number line from plug-in 1 still loads. Setup and output capture work as
 * in plug-in 1's tests.
 */
package me.brirolix.killCounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Where plug-in 2 differs from plug-in 1: its own listener and PersonalCounter under 001_killCounter's
 * KillCounter, typed into the stand-in server that loads target/classes as it loads the jar.
 */
class KillCounterTest {
	@TempDir
	Path dir;

	@BeforeEach
	void freshServer() {
		// Set before each run, because enabling reads this file.
		KillCounter.KillCounterDatei = dir.resolve("KillCounter.txt").toString();
		KillCounter.kc.clear(); // static: the classes stay loaded from one test to the next
	}

	/** Everything printed from enable to disable while the server reads those lines. */
	static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			ConsoleServer.run(new File("target/classes"), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void newKindsSkeletonTypesAndSubtypesEachHaveTheirCount() throws Exception {
		// "Skeleton WITHER" makes the server give that skeleton the WITHER type; a plain
		// "Skeleton" is NORMAL.
		String out = run("join Alice", "Alice kills IronGolem", "Alice kills Snowman", "Alice kills Bat", "Alice kills Witch",
				"Alice kills Wither", "Alice kills Skeleton", "Alice kills Skeleton WITHER", "Alice kills Skeleton WITHER",
				"Alice kills MushroomCow", "Alice kills PigZombie", "Alice kills CaveSpider", "Alice kills MagmaCube");
		assertTrue(out.contains("[Alice] §2Du hast dein 2. Witherskelett getötet!"), out);
		PersonalCounter alice = KillCounter.kc.get("Alice");
		assertEquals(List.of(1, 1, 1, 1, 1, 1, 2), List.of(alice.getEisengolem(), alice.getSchneegolem(), alice.getFledermaus(),
				alice.getHexe(), alice.getWither(), alice.getSkelett(), alice.getWitherskelett()));
		// Subtypes still stay off their parent kind's count, as in plug-in 1.
		assertEquals(List.of(1, 0, 1, 0, 1, 0, 1, 0), List.of(alice.getPilzkuh(), alice.getKuh(), alice.getPigman(),
				alice.getZombie(), alice.getHSpinne(), alice.getSpinne(), alice.getLavaslime(), alice.getSlime()));
	}

	@Test
	void playerDeathsCountByWhatKilledThemAndMobDeathsNotAtAll() throws Exception {
		String out = run("join Alice", "join Bob", "Alice kills Bob", "Zombie kills Bob", "Bob dies", "Zombie kills Cow", "Pig dies");
		// Plug-in 2 greets Bob without "Ab jetz zähl ich mit.", and his death is reported before
		// Alice's kill message.
		assertTrue(out.contains("[Bob] §aDas fängt ja gut an..\n[Alice] §2Du hast schon 1 Spieler getötet!\n"), out);
		assertEquals(1, KillCounter.kc.get("Alice").getFrags());
		PersonalCounter bob = KillCounter.kc.get("Bob");
		assertEquals(List.of(1, 1, 3), List.of(bob.getPvPDeaths(), bob.getNPCDeaths(), bob.getTotalDeaths()));
		// Only Alice and Bob have counters; the mob-only lines added none.
		assertEquals(2, KillCounter.kc.size());
	}

	@Test
	void savesAllThirtyTwoCountsAndReadsThemBackAfterARestart() throws Exception {
		run("join Alice", "Alice kills Witch", "Alice kills Bat");
		// Plug-in 2 writes 32 numbers after the name; the Witch and the Bat each set one of them
		// to 1.
		assertEquals(List.of("Alice 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 1 0 0 1"),
				Files.readAllLines(dir.resolve("KillCounter.txt")));
		// Emptying the map stands in for a restart, so the next run starts only from the saved
		// file: Bat stays 1 and Witch becomes 1 + 1 = 2.
		KillCounter.kc.clear();
		run("join Alice", "Alice kills Witch");
		assertEquals(List.of(1, 2), List.of(KillCounter.kc.get("Alice").getFledermaus(), KillCounter.kc.get("Alice").getHexe()));
	}

	@Test
	void readsThePlugin1SaveLineWithTheNewCountsAtZeroAndShowsAllGolems() throws Exception {
		// A plug-in 1 line with 27 numbers: 5 in the first and 3 golems in the last.
		Files.write(dir.resolve("KillCounter.txt"), List.of("Alice 5 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 3"));
		String out = run("join Alice", "Alice kills Snowman", "Alice /kc");
		// The shown golem total adds the old golem count 3 and the new snowman kill 1, giving 4.
		assertTrue(out.contains("[Alice] §9Golems: 4\n"), out);
		// Rewritten with 32 numbers: the 27th keeps its 3 and the 28th holds the snowman kill,
		// with the other new counts at 0.
		assertEquals(List.of("Alice 5 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 3 1 0 0 0 0"),
				Files.readAllLines(dir.resolve("KillCounter.txt")));
	}
}
