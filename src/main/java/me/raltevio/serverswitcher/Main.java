/*
 * Runs at proxy startup, stores itself in a static field that Commands reads, then registers one
 * command for each server the proxy already knows.
 */
package me.raltevio.serverswitcher;

import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    // Plugin instance
    public static Main instance = null;

    public void onEnable() {
        // Set plugin instance
        instance = this;
        // Preload servers
        getLogger().info("ServerSwitcher preloading servers...");
        // The instance field must be set before this loop, because each Commands constructor reads
        // Main.instance.
        for (ServerInfo server : getProxy().getServers().values()) {
            getProxy().getPluginManager().registerCommand(this, new Commands(server.getName()));
            getLogger().info("Server found! Preloading: Adding command /" + server.getName());
        }
        // Log plugin startup
        getLogger().info("ServerSwitcher has finished preloading the servers.");
        getLogger().info("ServerSwitcher has been enabled!");
    }

    public void onDisable() {
        // Log plugin shutdown
        getLogger().info("ServerSwitcher has been disabled");
    }

}
