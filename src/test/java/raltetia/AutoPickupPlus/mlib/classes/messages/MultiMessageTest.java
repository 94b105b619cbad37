/*
 * Before each test, loads example/messages.yml, adds Steve and captures standard output. The tests
 * then send messages to Steve and the console and compare the printed lines after a given number
 * of scheduler ticks. The scheduler and player map are static, so ticks carry on across tests and
 * each setUp puts a new Steve under the same key.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.Predicates;
import raltetia.AutoPickupPlus.mlib.classes.Replaceable;
import raltetia.AutoPickupPlus.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sends the example's messages on the stand-in server and reads what it prints.
 */
public class MultiMessageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final MLib lib = new MLib(new JavaPlugin(new PluginDescriptionFile("Test", "1.0")));
	private final Replaceable player = new Replaceable("%player%", "Steve");
	private MamlConfiguration config;
	private Player steve;

	@Before
	public void setUp() throws IOException {
		// The path is relative, so tests must run with the project root as the working directory.
		config = new MamlConfiguration(lib, new File("src/test/resources/example/messages.yml"));
		steve = Bukkit.addPlayer("Steve");
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void tearDown() {
		// Restoring System.out lets later code print normally again.
		System.setOut(stdout);
	}

	/**
	 * Advances the shared scheduler count ticks, then returns and clears what was printed since
	 * the last call; ticks(0) only collects what was sent at once.
	 */
	private String ticks(int count) {
		for (int i = 0; i < count; i++) {
			Bukkit.getScheduler().tick();
		}
		String res = printed.toString();
		printed.reset();
		return res;
	}

	@Test
	public void plainMessageReachesPlayerAndConsoleAlone() {
		MultiMessage message = new MultiMessage(config, "[mlib] ", "plain");
		message.sendToPlayer(steve, player);
		message.sendToPlayer(Bukkit.getConsoleSender(), player);
		assertEquals("Steve receives: [mlib] Hello Steve\nCONSOLE receives: [mlib] Hello Steve\n", ticks(30));
	}

	@Test
	public void extendedMessageIsCenteredAndPlaysSoundsAndRunsCommandsAfterTheirDelays() {
		new MultiMessage(config, "[mlib] ", "welcome").sendToPlayer(steve, player);
		// 18 characters and 2 spaces are 116 pixels wide: 24 spaces put the middle at 154.
		assertEquals("Steve receives: " + String.format("%24s", "") + "[mlib] Welcome Steve\n", ticks(0));
		// The sound without a type, due in the first tick, plays nothing.
		assertEquals("Steve runs: /spawn\n", ticks(1));
		// Counting from the send, this covers ticks 2 to 9; the sound then comes in tick 10, and
		// after ticks 11 to 19 the console command comes in tick 20.
		assertEquals("", ticks(8));
		assertEquals("Steve hears ENTITY_PLAYER_LEVELUP at volume 0.5, pitch 2.0\n", ticks(1));
		assertEquals("", ticks(9));
		assertEquals("CONSOLE runs: /give Steve diamond 1\n", ticks(1));
	}

	@Test
	public void centeredLineWiderThanTheChatIsNotPadded() throws IOException {
		File file = folder.newFile("wide.yml");
		// Sixty x's are 360 pixels, more than 308, so (308 - 360) / 8 is -6 and no space is added.
		String text = String.format("%60s", "").replace(' ', 'x');
		Files.write(file.toPath(), Collections.singletonList("wide: {text: " + text + ", centered: true}"));
		new MultiMessage(new MamlConfiguration(lib, file), "", "wide").sendToPlayer(Bukkit.getConsoleSender());
		assertEquals("CONSOLE receives: " + text + "\n", ticks(0));
	}

	@Test
	public void getKeysKeepsTheDepthAndPrefixAsked() {
		assertEquals(Arrays.asList("prefix", "welcome", "plain"), config.getKeys(false));
		assertEquals(Arrays.asList("welcome.text", "welcome.centered", "welcome.sounds", "welcome.commands"),
				config.getKeys(true, Predicates.configPath(2)));
		// startsWith alone would also keep welcome.sounds and each sound's own fields; depth 3
		// leaves just the numbered sounds, whose integer YAML keys became path text.
		assertEquals(Arrays.asList("welcome.sounds.1", "welcome.sounds.2"),
				config.getKeys(true, Predicates.startsWith("welcome.sounds"), Predicates.configPath(3)));
	}

}
