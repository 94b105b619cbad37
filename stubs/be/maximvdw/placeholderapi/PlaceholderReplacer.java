// Stand-in for MVdWPlaceholderAPI's replacer: not the real API.
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {

	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
