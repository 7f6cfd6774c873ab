// Bukkit API stand-in; null permissions hold all.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {
    final String name;
    final Set<String> permissions;

    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        // Prints to standard output rather than messaging a client.
        System.out.println(name + ": " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }
}
