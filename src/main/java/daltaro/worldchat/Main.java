/*
 * Limits each chat message to players in the sender's world, unless filtering is switched off or
 * the sender holds wc.bypass. On enable, the plugin registers itself as its own listener, and the
 * chat handler trims the recipient set. The enabled flag is shared between the chat handler and
 * /wctoggle, which flips it; /wc shows players a help screen.
 */
package daltaro.worldchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    /**
     * Starts true, so chat is limited to each world from load until someone runs /wctoggle.
     */
    public boolean enabled = true;

    @Override
    public void onEnable(){
        // The plugin object is also the listener; without this registration chatEvent never runs.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void chatEvent(PlayerChatEvent event){
        // Either condition skips filtering, so a bypass holder's message reaches every recipient
        // in any world.
        if(enabled && !event.getPlayer().hasPermission("wc.bypass")){
            // Dropping players from the recipient set stops delivery to them; with the sender in
            // world A and recipients in A and B, only those in A remain, the sender included.
            event.getRecipients().removeIf(p -> !p.getWorld().equals(event.getPlayer().getWorld()));
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args){

        if(cmd.getName().equalsIgnoreCase("wctoggle")) {

            if (!sender.hasPermission("wc.toggle")) {
                sender.sendMessage(ChatColor.RED + "You are not allowed to use this command.");
                // Returning false makes Bukkit also send the command's usage text.
                return false;
            }

            // Each call inverts the flag; arguments are ignored.
            if(enabled){
                enabled = false;
                sender.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "World Chat has been disabled.");
            }else{
                enabled = true;
                sender.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "World Chat has been enabled.");
            }

            return true;
        }

        else if (cmd.getName().equalsIgnoreCase("wc")) {

            // Non-player senders such as the console skip the help and fall through to return
            // false.
            if (sender instanceof Player p) {

                p.sendMessage(ChatColor.GREEN + "------- " + ChatColor.AQUA + "World Chat by: " + ChatColor.BLUE + "Jordan " + ChatColor.DARK_GRAY + ChatColor.ITALIC + "Bukkit PluginAuthor42" + ChatColor.GREEN + " -------");
                p.sendMessage(ChatColor.YELLOW + "            " + ChatColor.BLUE + "          ");
                p.sendMessage(ChatColor.YELLOW + "/wctoggle " + ChatColor.DARK_BLUE + "Toggles World Chat.");
                p.sendMessage(ChatColor.YELLOW + "            " + ChatColor.BLUE + "          ");
                p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Permissions");
                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "wc.toggle " + ChatColor.DARK_PURPLE + "- " + ChatColor.YELLOW + "Allows access to " + ChatColor.YELLOW + ChatColor.BOLD + "/wctoggle");
                p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "wc.bypass " + ChatColor.DARK_PURPLE + "- " + ChatColor.YELLOW + "Allows access to " + ChatColor.YELLOW + ChatColor.BOLD + "bypass the world chat option");
                p.sendMessage(ChatColor.GREEN + "------- " + ChatColor.AQUA + "World Chat by: " + ChatColor.BLUE + "Jordan " + ChatColor.DARK_GRAY + ChatColor.ITALIC + "Bukkit PluginAuthor42" + ChatColor.GREEN + " -------");

                return true;
            }
        }

        return false;
    }
}
