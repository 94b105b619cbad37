// Stand-in for the PlaceholderAPI plug-in: not the real API. setPlaceholders is the host's part.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {

	public static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();

	private PlaceholderAPI() {
	}

	/**
	 * Replaces each %identifier_params% of a registered expansion by its answer. Unknown ones, and
	 * those it answers null, stay as written.
	 */
	public static String setPlaceholders(OfflinePlayer player, String text) {
		Matcher m = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
		StringBuffer res = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion expansion = EXPANSIONS.get(m.group(1));
			String value = expansion == null ? null : expansion.onRequest(player, m.group(2));
			m.appendReplacement(res, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(res).toString();
	}
}
