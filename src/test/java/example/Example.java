/*
 * Wires mlib up as a plug-in would and drives it through one player's join. It registers a
 * placeholder, sends a configured message to the player and the console, and fills a text through
 * both placeholder hosts. It then ticks the scheduler until no delayed task is left.
 */
package example;

import java.io.File;

import raltetia.AutoPickupPlus.mlib.apis.PlaceholderAPI;
import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.RegisterablePlaceholder;
import raltetia.AutoPickupPlus.mlib.classes.Replaceable;
import raltetia.AutoPickupPlus.mlib.classes.messages.MultiMessage;
import raltetia.AutoPickupPlus.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs mlib on the stand-in server. Arguments: a YAML file, the path of a message in it and a
 * player's name.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The server loads the plug-in.
		JavaPlugin plugin = new JavaPlugin(new PluginDescriptionFile("Example", "1.0", "mlib"));

		// The plug-in's start: mlib and one placeholder.
		MLib lib = new MLib(plugin);
		PlaceholderAPI placeholders = new PlaceholderAPI(plugin);
		placeholders.registerPlaceholder(new RegisterablePlaceholder("greeting") {

			@Override
			public String getPlaceholder(OfflinePlayer player, String identifier) {
				return "Hi " + player.getName();
			}
		});
		placeholders.enable();

		// A player joins and is sent the message.
		Player player = Bukkit.addPlayer(args[2]);
		MamlConfiguration config = new MamlConfiguration(lib, new File(args[0]));
		// A missing prefix entry becomes an empty prefix, not null.
		String prefix = config.isSet("prefix") ? config.getString("prefix") : "";
		// MultiMessage takes the prefix before the path, the reverse of SendableMessage's
		// constructor.
		MultiMessage message = new MultiMessage(config, prefix, args[1]);
		Replaceable name = new Replaceable("%player%", player.getName());
		message.sendToPlayer(player, name);
		message.sendToPlayer(Bukkit.getConsoleSender(), name);

		// Another plug-in fills a text through both placeholder plug-ins.
		String text = "PlaceholderAPI: %ExamplePAPI_greeting%, MVdWPlaceholderAPI: {greeting}";
		// The PlaceholderAPI form names the expansion as the plug-in name plus PAPI, as
		// PlaceholderAPITest's %TestPAPI_rank% does for a plug-in named Test; the result then goes
		// through MVdWPlaceholderAPI for {greeting}.
		text = me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, text);
		System.out.println(be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, text));

		// The server runs until the delayed sounds and commands are done.
		while (Bukkit.getScheduler().tick()) {
		}
	}
}
