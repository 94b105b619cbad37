/*
 * Builds the predicates that MamlConfiguration.getKeys combines, all of which must accept a key.
 */
package raltetia.AutoPickupPlus.mlib.classes;

import java.util.function.Predicate;

/**
 * Filters for the dotted keys of MamlConfiguration.getKeys.
 */
public class Predicates {

	public static Predicate<String> startsWith(String prefix) {
		return key -> key.startsWith(prefix);
	}

	/**
	 * Accepts keys of exactly depth dot-separated parts, e.g. 3 for "a.sounds.1".
	 */
	public static Predicate<String> configPath(int depth) {
		// The dot is escaped since split takes a regex.
		return key -> key.split("\\.").length == depth;
	}

}
