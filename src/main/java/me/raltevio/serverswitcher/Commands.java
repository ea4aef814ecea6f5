/*
 * Defines a proxy command named after a backend server that, when run by a player with the switch
 * permission, connects that player to the server.
 */
package me.raltevio.serverswitcher;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Commands extends Command {

    private String serverName;

    /**
     * The command name doubles as the server key; an unknown name only logs an error, and the
     * command is still created.
     */
    public Commands(String name) {
        super(name);
        serverName = name;
        // Check server exists
        if (!Main.instance.getProxy().getServers().containsKey(name)) {
            // Log plugin error
            Main.instance.getLogger().severe("Unknown server! Not sure it exists..");
        }
    }

    public void execute(CommandSender sender, String[] args) {
        // Check sender is a player
        if (!(sender instanceof ProxiedPlayer)) {
            // Do nothing
            return;
        }
        // Check player has permission
        if (sender.hasPermission("serverswitcher.switch")) {
            // Connect player
            ProxiedPlayer player = (ProxiedPlayer) sender;
            // The server is looked up by name on every run, not at construction.
            player.connect(Main.instance.getProxy().getServerInfo(serverName));
        }
    }

}
