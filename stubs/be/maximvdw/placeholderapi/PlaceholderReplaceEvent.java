// Stand-in for MVdWPlaceholderAPI's replace event: not the real API.
package be.maximvdw.placeholderapi;

import org.bukkit.OfflinePlayer;

public class PlaceholderReplaceEvent {

	private final OfflinePlayer player;
	private final String placeholder;

	public PlaceholderReplaceEvent(OfflinePlayer player, String placeholder) {
		this.player = player;
		this.placeholder = placeholder;
	}

	public OfflinePlayer getOfflinePlayer() {
		return player;
	}

	public String getPlaceholder() {
		return placeholder;
	}
}
