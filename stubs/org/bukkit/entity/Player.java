// Stand-in for Bukkit's Player: not the real API. It prints what a real player would see and hear.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {

	private final String name;
	private final Location location = new Location();

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " receives: " + message);
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		if (sound != null) {
			System.out.println(name + " hears " + sound + " at volume " + volume + ", pitch " + pitch);
		}
	}
}
