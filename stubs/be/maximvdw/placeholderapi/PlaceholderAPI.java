// Stand-in for the MVdWPlaceholderAPI plug-in: not the real API. replacePlaceholders is the host's part.
package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlaceholderAPI {

	private static final Map<String, PlaceholderReplacer> replacers = new HashMap<>();

	private PlaceholderAPI() {
	}

	public static boolean registerPlaceholder(JavaPlugin plugin, String placeholder, PlaceholderReplacer replacer) {
		replacers.put(placeholder, replacer);
		return true;
	}

	/**
	 * Puts each registered {placeholder}'s answer in. Unknown ones, and those answered null, stay.
	 */
	public static String replacePlaceholders(OfflinePlayer player, String text) {
		for (Map.Entry<String, PlaceholderReplacer> e : replacers.entrySet()) {
			String written = "{" + e.getKey() + "}";
			if (text.contains(written)) {
				String value = e.getValue().onPlaceholderReplace(new PlaceholderReplaceEvent(player, e.getKey()));
				if (value != null) {
					text = text.replace(written, value);
				}
			}
		}
		return text;
	}
}
