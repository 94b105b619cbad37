/*
 * Makes the placeholders held by a PlaceholderAPI object available through the MVdWPlaceholderAPI
 * plugin. enableOnMVdW walks every registered placeholder and passes each to
 * registerMvDWPlaceholder. That method wraps the placeholder in a replacer and registers it under
 * the placeholder's identifier through a reflective call.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import raltetia.AutoPickupPlus.mlib.apis.PlaceholderAPI;
import raltetia.AutoPickupPlus.mlib.classes.RegisterablePlaceholder;

import org.bukkit.plugin.java.JavaPlugin;

public class MVDWWrapper {

	private JavaPlugin pl;
	private PlaceholderAPI parent;

	public MVDWWrapper(JavaPlugin pl, PlaceholderAPI parent) {
		this.pl = pl;
		this.parent = parent;
	}

	/**
	 * The static registerPlaceholder method is looked up by name and invoked with a null target.
	 * Any failure during lookup or invocation is caught, and the placeholder then stays
	 * unregistered.
	 */
	public void registerMvDWPlaceholder(RegisterablePlaceholder placeholder) {
		PlaceholderReplacer replacer = new PlaceholderReplacer() {

			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent ev) {
				// The offline player and the full placeholder text are passed unchanged to the
				// wrapped placeholder.
				return placeholder.getPlaceholder(ev.getOfflinePlayer(), ev.getPlaceholder());
			}
		};
		try {
			Class<?> mvPAPI = Class.forName("be.maximvdw.placeholderapi.PlaceholderAPI");
			mvPAPI.getMethod("registerPlaceholder", JavaPlugin.class, String.class, PlaceholderReplacer.class)
					.invoke(null, pl, placeholder.getIdentifier(), replacer);
		} catch (Exception e) {
			// MVDW is not available (most likely)
		}
	}

	public boolean enableOnMVdW() {
		// Returns true whether or not any registration succeeded, because failures are swallowed
		// in registerMvDWPlaceholder.
		parent.getRegistered().values().forEach(c -> registerMvDWPlaceholder(c));
		return true;
	}

}
