// Stand-in for PlaceholderAPI's expansion type: not the real API.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public boolean canRegister() {
		return true;
	}

	public boolean register() {
		if (!canRegister()) {
			return false;
		}
		PlaceholderAPI.EXPANSIONS.put(getIdentifier(), this);
		return true;
	}

	public String onRequest(OfflinePlayer player, String params) {
		return null;
	}
}
