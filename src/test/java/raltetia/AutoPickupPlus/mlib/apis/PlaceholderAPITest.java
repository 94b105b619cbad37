/*
 * Registers one placeholder named rank for a plug-in called Test before any test runs, then checks
 * what each host's replace call returns for Steve. The hosts keep static state, so the single
 * registration in enable serves every test.
 */
package raltetia.AutoPickupPlus.mlib.apis;

import static org.junit.Assert.assertEquals;

import raltetia.AutoPickupPlus.mlib.classes.RegisterablePlaceholder;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fills placeholders through the stand-ins of both placeholder plug-ins.
 */
public class PlaceholderAPITest {

	private static final Player steve = Bukkit.addPlayer("Steve");

	@BeforeClass
	public static void enable() {
		PlaceholderAPI api = new PlaceholderAPI(new JavaPlugin(new PluginDescriptionFile("Test", "1.0")));
		api.registerPlaceholder(new RegisterablePlaceholder("rank") {

			@Override
			public String getPlaceholder(OfflinePlayer player, String identifier) {
				return identifier + " of " + player.getName();
			}
		});
		api.enable();
	}

	@Test
	public void registeredPlaceholderIsFilledThroughBothPlugins() {
		// Both answers show the placeholder receiving rank as its identifier argument.
		assertEquals("rank of Steve", me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(steve, "%TestPAPI_rank%"));
		assertEquals("rank of Steve", be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(steve, "{rank}"));
	}

	@Test
	public void identifierThatNoPlaceholderPrefixesStaysAsWritten() {
		// level does not start with rank, so nothing answers and the text is kept unchanged.
		assertEquals("%TestPAPI_level%", me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(steve, "%TestPAPI_level%"));
	}

}
