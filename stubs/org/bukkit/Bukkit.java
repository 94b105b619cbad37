// Stand-in for the Bukkit server, so that mlib runs without one: not the real API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			System.out.println("CONSOLE receives: " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	private Bukkit() {
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Only prints and always returns true; Bukkit runs the command and gives false when no command
	 * matches.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println(sender.getName() + " runs: /" + commandLine);
		return true;
	}

	/**
	 * The host's part: a player joins.
	 */
	public static Player addPlayer(String name) {
		Player player = new Player(name);
		players.put(name.toLowerCase(), player);
		return player;
	}
}
