// Stand-in for Bukkit's Location: not the real API.
package org.bukkit;

public class Location {
}
