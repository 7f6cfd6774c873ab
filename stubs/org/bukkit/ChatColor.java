// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only a subset of Bukkit's constants.
 */
public enum ChatColor {
    DARK_BLUE, DARK_PURPLE, GOLD, DARK_GRAY, BLUE, GREEN, AQUA, RED, YELLOW, BOLD, ITALIC;

    public String toString() {
        return "\u00a7" + "15689abcelo".charAt(ordinal());
    }
}
