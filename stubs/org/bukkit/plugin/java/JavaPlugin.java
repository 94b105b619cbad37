// Stand-in for Bukkit's JavaPlugin: not the real API.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Unlike Bukkit's abstract JavaPlugin, this stub is built directly from a description.
 */
public class JavaPlugin {

	private final PluginDescriptionFile description;

	public JavaPlugin(PluginDescriptionFile description) {
		this.description = description;
	}

	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
