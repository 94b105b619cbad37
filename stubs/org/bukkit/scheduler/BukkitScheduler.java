// Stand-in for Bukkit's scheduler: not the real API. tick() is the server's part.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long currentTick = 0;

	/**
	 * The task runs in the delay-th tick from now, in the next one for a delay of 0.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// Gives no task id, unlike Bukkit, whose version returns one.
		tasks.computeIfAbsent(currentTick + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
	}

	/**
	 * The server's part: advances one tick and runs the tasks that fall due. Returns whether tasks
	 * are still waiting.
	 */
	public boolean tick() {
		List<Runnable> due = tasks.remove(++currentTick);
		if (due != null) {
			for (Runnable task : due) {
				try {
					task.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
		return !tasks.isEmpty();
	}
}
