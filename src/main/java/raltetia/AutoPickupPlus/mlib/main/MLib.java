/*
 * Keeps the JavaPlugin it was built with and returns it unchanged; MamlConfiguration carries an
 * MLib through getLib.
 */
package raltetia.AutoPickupPlus.mlib.main;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Ties mlib to the plug-in that uses it, the owner of the tasks that sounds and commands schedule.
 */
public class MLib {

	private JavaPlugin plugin;

	public MLib(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

}
