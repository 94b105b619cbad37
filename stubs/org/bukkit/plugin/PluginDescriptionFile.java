// Stand-in for Bukkit's plugin.yml description: not the real API.
package org.bukkit.plugin;

import java.util.Arrays;
import java.util.List;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final List<String> authors;

	/**
	 * Bukkit's third argument is the main class, not authors.
	 */
	public PluginDescriptionFile(String name, String version, String... authors) {
		this.name = name;
		this.version = version;
		this.authors = Arrays.asList(authors);
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return authors;
	}
}
