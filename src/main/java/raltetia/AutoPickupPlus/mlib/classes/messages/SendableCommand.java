/*
 * Reads a list of commands from a configuration section and dispatches them for a player. Each
 * child of the section becomes a CommandTag holding the command text, an executor and a delay in
 * ticks. The outer sendToPlayer hands the player to every tag. Each tag schedules its own
 * synchronous task, so the commands run independently once their delays pass.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import java.util.ArrayList;
import java.util.List;

import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.Predicates;
import raltetia.AutoPickupPlus.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SendableCommand {

	public static class CommandTag {
		private MLib lib;

		private String command = "";
		private String executor = "CONSOLE";
		private int delay = 0;

		public CommandTag(MamlConfiguration at, String path) {
			this.lib = at.getLib();
			// Without a command, the tag keeps its defaults
			if (!at.isSet(path + ".command"))
				return;
			this.command = at.getString(path + ".command");
			if (at.isSet(path + ".executor"))
				this.executor = at.getString(path + ".executor");
			if (at.isSet(path + ".delay"))
				this.delay = at.getInt(path + ".delay");
		}

		public void sendToPlayer(Player p) {
			// When the task runs, "%player%" is replaced with the player's name in the command and
			// in a non-console executor. An executor of "CONSOLE" in any letter case dispatches as
			// the console. Any other executor is looked up as an online player by name, so an
			// executor of "%player%" runs the command as the player themself.
			Bukkit.getScheduler().scheduleSyncDelayedTask(lib.getPlugin(), () -> {
				Bukkit.dispatchCommand(
						executor.equalsIgnoreCase("CONSOLE") ? Bukkit.getConsoleSender()
								: Bukkit.getPlayer(executor.replace("%player%", p.getName())),
						command
						.replace("%player%", p.getName()));
			}, delay);
		}

		public String getCommand() {
			return command;
		}

		public void setCommand(String command) {
			this.command = command;
		}

		public String getExecutor() {
			return executor;
		}

		public void setExecutor(String executor) {
			this.executor = executor;
		}

		public int getDelay() {
			return delay;
		}

		public void setDelay(int delay) {
			this.delay = delay;
		}

	}

	private List<CommandTag> commands = new ArrayList<>();

	public SendableCommand(MamlConfiguration at, String path) {
		// If the section is absent the list stays empty and sendToPlayer does nothing.
		if (!at.isSet(path))
			return;
		// Keeps keys that start with the path and pass a depth check of the path's segment count
		// plus one. For example, "join.commands" splits into 2 parts, so the predicate receives 3.
		// Each key found becomes one tag.
		for (String s : at.getKeys(true, Predicates.startsWith(path),
				Predicates.configPath(path.split("\\.").length + 1)))
			commands.add(new CommandTag(at, s));
	}

	public List<CommandTag> getCommands() {
		return commands;
	}

	public void setCommands(List<CommandTag> commands) {
		this.commands = commands;
	}

	public void sendToPlayer(Player p) {
		commands.forEach(c -> c.sendToPlayer(p));
	}

}
