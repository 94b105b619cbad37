// Stand-in for Bukkit's CommandSender: not the real API.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();
}
