/*
 * Reads a message from one configuration path and sends it, with optional sounds and commands, to
 * a command sender. If the path has a ".text" child, the path is read as a section holding text, a
 * centered flag, sounds and commands. Otherwise the path itself is the text. Sounds and commands
 * go only to players; other senders get only the text.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.Replaceable;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MultiMessage {

	private SendableMessage message = null;
	private SendableSound sound = null;
	private SendableCommand command = null;

	/**
	 * Example: with atPath "join", the keys read are "join.text", "join.centered" (default false),
	 * "join.sounds" and "join.commands". If "join.text" is not set, "join" is passed straight to
	 * SendableMessage and sound and command stay null.
	 */
	public MultiMessage(MamlConfiguration config, String prefix, String atPath) {
		if (config.isSet(atPath + ".text")) {
			boolean centered = config.getBoolean(atPath + ".centered", false);
			message = new SendableMessage(config, atPath + ".text", prefix, centered);
			sound = new SendableSound(config, atPath + ".sounds");
			command = new SendableCommand(config, atPath + ".commands");
		} else {
			message = new SendableMessage(config, atPath, prefix);
		}
	}

	/**
	 * The text goes first, then sounds and commands, each of which schedules its own delayed
	 * tasks. The null checks are needed because the plain-text form of the constructor leaves
	 * sound and command null.
	 */
	public void sendToPlayer(CommandSender sender, Replaceable... repl) {
		if (sender instanceof Player) {
			Player receiver = (Player) sender;
			message.sendToPlayer(receiver, repl);
			if (sound != null) {
				sound.sendToPlayer(receiver);
			}
			if (command != null) {
				command.sendToPlayer(receiver);
			}
		} else {
			message.sendToPlayer(sender, repl);
		}
	}

	public SendableMessage getMessage() {
		return message;
	}

	public void setMessage(SendableMessage message) {
		this.message = message;
	}

	public SendableSound getSound() {
		return sound;
	}

	public void setSound(SendableSound sound) {
		this.sound = sound;
	}

	public SendableCommand getCommand() {
		return command;
	}

	public void setCommand(SendableCommand command) {
		this.command = command;
	}

}
