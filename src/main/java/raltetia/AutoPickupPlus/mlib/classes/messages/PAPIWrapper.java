/*
 * Registers a PlaceholderAPI expansion at construction time, and the expansion resolves requests
 * against the placeholders held by the parent object. The expansion's identifier is the plugin
 * name plus "PAPI", and its version and author come from the plugin description. Each request is
 * routed by prefix to a matching registered placeholder.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import raltetia.AutoPickupPlus.mlib.apis.PlaceholderAPI;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class PAPIWrapper {

	private JavaPlugin pl;
	private PlaceholderAPI parent;

	public PAPIWrapper(JavaPlugin pl, PlaceholderAPI parent) {
		this.pl = pl;
		this.parent = parent;
		enableOnPAPI();
	}

	private boolean enableOnPAPI() {
		PlaceholderExpansion e = new PlaceholderExpansion() {
			@Override
			public String getVersion() {

				return pl.getDescription().getVersion();
			}

			@Override
			public String getIdentifier() {
				return pl.getName() + "PAPI";
			}

			@Override
			public String getAuthor() {
				// Falls back to a fixed name when the plugin description lists no authors.
				if (pl.getDescription().getAuthors().size() != 0) {
					return pl.getDescription().getAuthors().get(0);
				}
				return "pluginauthor";
			}

			@Override
			public boolean canRegister() {
				return true;
			}

			@Override
			public boolean register() {
				return super.register();
			}

			@Override
			public String onRequest(OfflinePlayer p, String identifier) {
				// Keys are tried in the order the registered map yields them. When two keys share
				// a prefix, for example "bal" and "balance", that order decides which one handles
				// "balance_x". The full identifier is passed on, not the remainder after the key.
				// The method returns null when no key matches.
				for (String s : parent.getRegistered().keySet()) {
					if (identifier.startsWith(s)) {
						return parent.getRegistered().get(s).getPlaceholder(p, identifier);
					}
				}
				return null;
			}
		};
		e.register();
		return true;
	}

}
