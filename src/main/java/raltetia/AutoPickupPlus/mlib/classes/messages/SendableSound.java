/*
 * Reads a list of sounds from a configuration section and plays them to a player. Each child of
 * the section becomes a SoundTag holding a sound name, pitch, volume and a delay in ticks. The
 * outer sendToPlayer hands the player to every tag. Each tag schedules its own synchronous task,
 * so the sounds play independently once their delays pass.
 */
package raltetia.AutoPickupPlus.mlib.classes.messages;

import java.util.ArrayList;
import java.util.List;

import raltetia.AutoPickupPlus.mlib.classes.MamlConfiguration;
import raltetia.AutoPickupPlus.mlib.classes.Predicates;
import raltetia.AutoPickupPlus.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SendableSound {

	public static class SoundTag {

		private MLib lib;

		private String name = "NONE";
		private float pitch = 1;
		private float volume = 1;
		private int delay = 0;

		/**
		 * Pitch and volume default to 1 and delay to 0 ticks. They are read only when a type is
		 * given, and pitch and volume are read as doubles and narrowed to float.
		 */
		public SoundTag(MamlConfiguration at, String path) {
			this.lib = at.getLib();
			// If there is no name, the sound will not be played
			if (!at.isSet(path + ".type"))
				return;
			this.name = at.getString(path + ".type");
			if (at.isSet(path + ".pitch"))
				this.pitch = (float) at.getDouble(path + ".pitch");
			if (at.isSet(path + ".volume"))
				this.volume = (float) at.getDouble(path + ".volume");
			if (at.isSet(path + ".delay"))
				this.delay = at.getInt(path + ".delay");
		}

		public void sendToPlayer(Player p) {
			// The name is matched when the task runs, not when the configuration is loaded.
			// Matching is an exact, case-sensitive comparison against each Sound constant's string
			// form. The sound is played at the player's location at run time, not where the player
			// stood when it was scheduled.
			Bukkit.getScheduler().scheduleSyncDelayedTask(lib.getPlugin(), () -> {
				Sound toUse = null;
				for (Sound s : Sound.values()) {
					if (s.toString().equals(name)) {
						toUse = s;
					}
				}
				p.playSound(p.getLocation(), toUse, volume, pitch);
			}, delay);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getVolume() {
			return volume;
		}

		public void setVolume(float volume) {
			this.volume = volume;
		}

		public int getDelay() {
			return delay;
		}

		public void setDelay(int delay) {
			this.delay = delay;
		}

	}

	private List<SoundTag> sounds = new ArrayList<>();

	public SendableSound(MamlConfiguration at, String path) {
		// If the section is absent the list stays empty and sendToPlayer plays nothing.
		if (!at.isSet(path))
			return;
		// Keeps keys that start with the path and pass a depth check of the path's segment count
		// plus one. For example, "join.sounds" splits into 2 parts, so the predicate receives 3.
		for (String s : at.getKeys(true, Predicates.startsWith(path),
				Predicates.configPath(path.split("\\.").length + 1)))
			sounds.add(new SoundTag(at, s));
	}

	public List<SoundTag> getSounds() {
		return sounds;
	}

	public void setSounds(List<SoundTag> sounds) {
		this.sounds = sounds;
	}

	public void sendToPlayer(Player p) {
		// Every tag schedules its own task, so sounds with different delays play at different
		// times.
		sounds.forEach(c -> c.sendToPlayer(p));
	}

}
