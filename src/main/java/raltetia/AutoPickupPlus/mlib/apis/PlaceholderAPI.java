/*
 * Collects RegisterablePlaceholder objects keyed by identifier; enable then hands this object to a
 * PAPIWrapper and an MVDWWrapper, which can read the collection through getRegistered.
 * Placeholders registered after enable still land in that same map.
 */
package raltetia.AutoPickupPlus.mlib.apis;

import java.util.LinkedHashMap;
import java.util.Map;

import raltetia.AutoPickupPlus.mlib.classes.RegisterablePlaceholder;
import raltetia.AutoPickupPlus.mlib.classes.messages.MVDWWrapper;
import raltetia.AutoPickupPlus.mlib.classes.messages.PAPIWrapper;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds a plug-in's placeholders and hands them to PlaceholderAPI and MVdWPlaceholderAPI.
 */
public class PlaceholderAPI {

	private JavaPlugin pl;
	// In registration order, which PAPIWrapper searches.
	private Map<String, RegisterablePlaceholder> registered = new LinkedHashMap<>();

	public PlaceholderAPI(JavaPlugin pl) {
		this.pl = pl;
	}

	public void registerPlaceholder(RegisterablePlaceholder placeholder) {
		// A second placeholder with the same identifier replaces the first but keeps the first
		// one's place in the order.
		registered.put(placeholder.getIdentifier(), placeholder);
	}

	public Map<String, RegisterablePlaceholder> getRegistered() {
		// Returns the map itself, not a copy.
		return registered;
	}

	/**
	 * Call once the placeholders are registered. Each wrapper is created only where its plug-in's
	 * classes can be loaded.
	 */
	public void enable() {
		if (isLoadable("me.clip.placeholderapi.expansion.PlaceholderExpansion")) {
			new PAPIWrapper(pl, this);
		}
		if (isLoadable("be.maximvdw.placeholderapi.PlaceholderAPI")) {
			new MVDWWrapper(pl, this).enableOnMVdW();
		}
	}

	private static boolean isLoadable(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

}
