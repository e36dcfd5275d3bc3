/*
 * Runs plug-in 1 through the console server one test at a time and checks what it prints and what
 * its static counter map and save file hold afterwards. Each test points the save file into a
 * fresh temporary folder and empties the map, then feeds typed lines such as "join", "X kills Y",
 * "X dies" and "X /kc ..." through run. run captures every message that players and the console
 * receive, from enable to disable. Counters are then read back by player name through counter.
 */
package me.brirolix.killCounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

/** What plug-in 1 does, typed into the stand-in server that loads target/classes as it loads the jar. */
class KillCounterTest {
	@TempDir
	Path dir;

	@BeforeEach
	void freshServer() {
		// Must be set before run, because enabling already reads this file; the first test relies
		// on it being absent to see the read-failure message.
		KillCounter.KillCounterDatei = dir.resolve("KillCounter.txt").toString();
		KillCounter.kc.clear(); // static: the classes stay loaded from one test to the next
	}

	/** Everything printed from enable to disable while the server reads those lines. */
	static String run(String... lines) throws Exception {
		// The server prints every message a player or the console receives to System.out, so the
		// stream is swapped for a buffer and put back in finally, even when the run throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Messages carry § and umlauts, so the stream is written and read back as UTF-8; autoflush
		// keeps println output from sitting unflushed.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// Reading ends at "stop" or at the end of these lines, and either way the plug-in is
			// disabled afterwards, so a run without "stop" still saves.
			ConsoleServer.run(new File("target/classes"), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	static PersonalCounter counter(String name) {
		// Null when that player never got a counter.
		return KillCounter.kc.get(name);
	}

	@Test
	void enablesWithoutSaveFileAndSavesEveryCounterOnStop() throws Exception {
		String out = run("join Alice", "Alice kills Zombie", "stop");
		assertTrue(out.startsWith("[KillCounter] KillCounter v1.0 wurde aktiviert!\n"
				+ "[KillCounter] Das Auslesen der KillCounter-Datei ist fehlgeschlagen!\n"), out);
		List<String> saved = Files.readAllLines(dir.resolve("KillCounter.txt"));
		// One line per counter: the name and then 27 numbers; the single kill sets the 14th number
		// to 1.
		assertEquals(List.of("Alice 0 0 0 0 0 0 0 0 0 0 0 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0 0"), saved);
	}

	@Test
	void mobKillsCountPerKindAndTellTheKiller() throws Exception {
		String out = run("join Alice", "Alice kills Zombie", "Alice kills Zombie");
		// The first kill greets before counting, and each further kill of the same kind raises the
		// number shown, here 1 then 2.
		assertTrue(out.contains("[Alice] §aFrohes Metzeln! Ab jetz zähl ich mit.\n[Alice] §2Du hast deinen 1. Zombie getötet!\n"
				+ "[Alice] §2Du hast deinen 2. Zombie getötet!\n"), out);
	}

	@Test
	void subtypesLandInTheirOwnCountAndEveryGolemIsAGolem() throws Exception {
		run("join Alice", "Alice kills MushroomCow", "Alice kills PigZombie", "Alice kills CaveSpider", "Alice kills MagmaCube",
				"Alice kills IronGolem", "Alice kills Snowman");
		PersonalCounter alice = counter("Alice");
		// Each subtype counts only on its own count, not on the parent kind's count, even though
		// MushroomCow extends Cow and PigZombie extends Zombie; IronGolem plus Snowman give Golem
		// 2.
		assertEquals(List.of(1, 0, 1, 0, 1, 0, 1, 0, 2), List.of(alice.getPilzkuh(), alice.getKuh(), alice.getPigman(),
				alice.getZombie(), alice.getHSpinne(), alice.getSpinne(), alice.getLavaslime(), alice.getSlime(), alice.getGolem()));
	}

	@Test
	void playerDeathsCountByWhatKilledThem() throws Exception {
		// Bob gets one death from a player, one from a mob and one with no killer at all ("dies"),
		// so his total is 3.
		String out = run("join Alice", "join Bob", "Alice kills Bob", "Zombie kills Bob", "Bob dies");
		assertTrue(out.contains("[Alice] §2Du hast schon 1 Spieler getötet!"), out);
		assertTrue(out.contains("[Bob] §aDas fängt ja gut an.. Ab jetz zähl ich mit.\n"), out);
		// The greeting for a counter created by a death goes only to the one who died; Alice's
		// counter was created by her kill.
		assertFalse(out.contains("[Alice] §aDas fängt"), out);
		assertEquals(1, counter("Alice").getFrags());
		PersonalCounter bob = counter("Bob");
		assertEquals(List.of(1, 1, 3), List.of(bob.getPvPDeaths(), bob.getNPCDeaths(), bob.getTotalDeaths()));
	}

	@Test
	void mobDeathsWithoutAPlayerCountNothing() throws Exception {
		// No player takes part, so no counter is created.
		run("Zombie kills Cow", "Pig dies");
		assertTrue(KillCounter.kc.isEmpty());
	}

	@Test
	void kcCreatesThenShowsTheOwnCounter() throws Exception {
		String out = run("join Alice", "Alice /kc", "Alice kills Sheep", "Alice /kc");
		// The first /kc only creates the counter and greets, so the kill message follows the
		// greeting directly.
		assertTrue(out.contains("[Alice] §aFrohes Metzeln! Ab jetz zähl ich mit.\n[Alice] §2Du hast dein 1. Schaf getötet!\n"), out);
		assertTrue(out.contains("[Alice] §aSchafe:  1§7  -  §cHöhlenspinnen:  0\n"), out);
	}

	@Test
	void topNamesLeadersJoinsTiesAndShowsTheOwnStandingInGrey() throws Exception {
		String out = run("join Alice", "join Bob", "join Carl", "Alice kills Zombie", "Bob kills Zombie", "Carl kills Creeper",
				"Carl /kc top");
		// Tied leaders are joined by "/" in either order; the asking player's own count follows in
		// grey only when he is not among the leaders.
		assertTrue(out.contains("[Carl] §cZombies:  §eAlice/Bob (1)  §7Carl (0)\n")
				|| out.contains("[Carl] §cZombies:  §eBob/Alice (1)  §7Carl (0)\n"), out);
		assertTrue(out.contains("[Carl] §cCreeper:  §eCarl (1)  \n"), out);
		// When nobody has a kill of a kind, the leader slot shows this text with (0).
		assertTrue(out.contains("[Carl] §cSkelette:  §eBisher noch keine erwischt...! (0)  \n"), out);
	}

	@Test
	void vonShowsAnotherCounterOrSaysThereIsNone() throws Exception {
		// "mir" is taken as a player name, and no such counter exists, so the last line is the
		// none-found message.
		String out = run("join Alice", "join Bob", "Bob kills Pig", "Alice /kc von Bob", "Alice /kc von mir");
		assertTrue(out.contains("[Alice] §2KillCounter von §eBob§2:\n[Alice] §aFriedliche"), out);
		assertTrue(out.contains("[Alice] §aSchweine:  1§7"), out);
		assertTrue(out.contains("[Alice] §cDer Spieler hat noch keinen KillCounter!"), out);
	}

	@Test
	void resetZeroesTheOwnCounter() throws Exception {
		String out = run("join Alice", "Alice kills Zombie", "Alice /kc reset");
		assertTrue(out.contains("[Alice] §aDein KillCounter wurde zurückgesetzt!"), out);
		assertEquals(0, counter("Alice").getZombie());
	}

	@Test
	void resetOfAnotherPlayerIsForAdminsAndOnlinePlayers() throws Exception {
		// Alice is not an op and is refused; Carl is not online; "alice" in lower case still finds
		// Alice because player lookup ignores case.
		String out = run("join Alice", "join Bob op", "Alice kills Zombie", "Alice /kc reset Bob", "Bob /kc reset Carl",
				"Bob /kc reset alice");
		assertTrue(out.contains("[Alice] §cDazu fehlt dir die Berechtigung!\n[Bob] §cSpieler nicht gefunden!\n"
				+ "[Alice] §aDein KillCounter wurde von §eBob§a zurückgesetzt.\n"
				+ "[Bob] §aDu hast den KillCounter von §eAlice§a zurückgesetzt.\n"), out);
		assertEquals(0, counter("Alice").getZombie());
	}

	@Test
	void resetallZeroesEveryCounterOrSaysThereAreNone() throws Exception {
		assertTrue(run("join Alice", "Alice /kc resetall").contains("[Alice] §cEs wurden noch keine KillCounter erstellt."));
		// Runs twice in one test; the map was cleared only before the first run.
		run("join Alice", "join Bob", "Alice kills Zombie", "Bob kills Pig", "Bob /kc resetall");
		assertEquals(List.of(0, 0), List.of(counter("Alice").getZombie(), counter("Bob").getSchwein()));
	}

	@Test
	void loadAndSaveAreForAdmins() throws Exception {
		// Written before enabling, so Dora's 7 zombies are loaded at start and again by Bob's /kc
		// load after his resetall.
		Files.write(dir.resolve("KillCounter.txt"), List.of("Dora 0 0 0 0 0 0 0 0 0 0 0 0 0 7 0 0 0 0 0 0 0 0 0 0 0 0 0"));
		String out = run("join Alice", "join Bob op", "Alice /kc load", "Alice /kc save", "Bob /kc resetall", "Bob /kc load",
				"Bob /kc save");
		// Splitting with limit -1 keeps trailing empty parts, so the length minus one counts the
		// matches: Alice's load and her save.
		assertEquals(2, out.split("Dazu fehlt dir die Berechtigung!", -1).length - 1, out);
		assertEquals(7, counter("Dora").getZombie());
		assertEquals(2, out.split("KillCounter wurden erfolgreich gespeichert!", -1).length - 1, out); // /kc save and stop
	}

	@Test
	void helpShowsTheLinesThePermissionsAllow() throws Exception {
		String out = run("join Alice", "join Bob op", "Alice /kc hilfe", "Bob /kc help");
		// Both "hilfe" and "help" answer; a player without op sees 4 lines, an op sees 7.
		assertEquals(4, out.split("\\[Alice\\] §7/kc", -1).length - 1, out);
		assertEquals(7, out.split("\\[Bob\\] §7/kc", -1).length - 1, out);
	}

	@Test
	void anythingElseIsWrongSyntaxAndTheConsoleIsRefused() throws Exception {
		// "/kc von" without a name is wrong syntax; the console is refused and then gets the usage
		// line as well.
		String out = run("join Alice", "Alice /kc von", "console /kc");
		assertTrue(out.contains("[Alice] §cFalsche Syntax!\n[Alice] /kc [top"), out);
		assertTrue(out.contains("Dieser Befehl ist nur für Spieler!\n[console] /kc [top"), out);
	}
}
