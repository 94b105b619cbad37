/*
 * Reads one config string when built; each send prefixes it, applies the replacements in order and
 * may center it.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.Replaceable;

import org.bukkit.command.CommandSender;

/**
 * The text at one config path, sent after a prefix and optionally centered in the chat.
 */
public class SendableMessage {

	private String text;
	private String prefix;
	private boolean centered;

	public SendableMessage(MamlConfiguration config, String path, String prefix) {
		this(config, path, prefix, false);
	}

	public SendableMessage(MamlConfiguration config, String path, String prefix, boolean centered) {
		this.text = config.getString(path);
		this.prefix = prefix;
		this.centered = centered;
	}

	public void sendToPlayer(CommandSender sender, Replaceable... repl) {
		String line = prefix + text;
		// Replacements cover the prefix too and run in order, so a value holding a later
		// placeholder is replaced again.
		for (Replaceable r : repl) {
			line = r.replace(line);
		}
		sender.sendMessage(centered ? center(line) : line);
	}

	/**
	 * Pads the line in front so that its middle falls 154 pixels from the chat's left edge,
	 * counting 6 pixels a character and 4 a space. A wider line is left as it is.
	 */
	private static String center(String line) {
		int width = 0;
		for (char c : line.toCharArray()) {
			width += c == ' ' ? 4 : 6;
		}
		StringBuilder padded = new StringBuilder();
		// For 20 characters of which 2 are spaces, width is 116 and (308 - 116) / 8 gives 24
		// spaces of 4 pixels, moving the middle from 58 to 154; a negative count adds none.
		for (int i = 0; i < (154 * 2 - width) / 8; i++) {
			padded.append(' ');
		}
		return padded + line;
	}

}
