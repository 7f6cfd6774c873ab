// Bukkit API stand-in and a plain server (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static Bukkit pluginManager;
    final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getPluginManager() {
        return pluginManager;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored, while Bukkit keeps each listener tied to its plugin.
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        // Calls every public @EventHandler method accepting the event in registration order,
        // without Bukkit's priorities or cancellation handling.
        for (var listener : listeners)
            for (var method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        var yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        pluginManager = new Bukkit();
        plugin.onEnable();
        var players = new LinkedHashMap<String, Player>();
        for (var arg : args) {
            var part = arg.split(":", 3);
            players.put(part[0], new Player(part[0], new World(part[1]), Set.of((part.length > 2 ? part[2] : "").split(","))));
        }
        for (var in = new Scanner(System.in); in.hasNextLine();) {
            var line = in.nextLine().split(" ", 2);
            var sender = line[0].equals("console") ? new CommandSender("console", null) : players.get(line[0]);
            if (line[1].startsWith("/")) {
                var words = line[1].substring(1).split(" ");
                if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
                    sender.sendMessage("/" + words[0]);
            } else {
                var event = new PlayerChatEvent((Player) sender, new LinkedHashSet<>(players.values()));
                pluginManager.callEvent(event);
                event.getRecipients().forEach(player -> player.sendMessage("<" + line[0] + "> " + line[1]));
            }
        }
    }
}
