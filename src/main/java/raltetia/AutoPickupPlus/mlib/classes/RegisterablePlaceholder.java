/*
 * Fixes an identifier, PlaceholderAPI's map key, at construction; subclasses turn a player and a
 * requested identifier into text.
 */
package raltetia.AutoPickupPlus.mlib.classes;

import org.bukkit.OfflinePlayer;

/**
 * A placeholder that a plug-in registers with mlib's PlaceholderAPI.
 */
public abstract class RegisterablePlaceholder {

	private String identifier;

	public RegisterablePlaceholder(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	public abstract String getPlaceholder(OfflinePlayer player, String identifier);

}
