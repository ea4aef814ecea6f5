// Stand-in for the BungeeCord proxy: loads the plugin in target/ with a server per argument, runs each
// input line as a command (a player's if it starts with /), then disables the plugin.
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.*;

public class Proxy {

    public static void main(String[] args) {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        Map<String, ServerInfo> servers = new HashMap<>();
        for (String name : args) {
            servers.put(name, proxy.getServerInfo(name));
            when(servers.get(name).getName()).thenReturn(name);
        }
        when(proxy.getServers()).thenReturn(servers);
        when(proxy.getLogger()).thenReturn(Logger.getGlobal());
        PluginManager manager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(manager);
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(new File("target"));
        manager.loadPlugins();
        manager.enablePlugins();
        ProxiedPlayer player = mock(ProxiedPlayer.class);
        // Only serverswitcher.switch is granted; other permission checks answer false.
        when(player.hasPermission("serverswitcher.switch")).thenReturn(true);
        // Unlike a real proxied player, connect here only prints the target server's name and
        // makes no connection.
        doAnswer(call -> System.out.printf("Player sent to %s%n", call.<ServerInfo>getArgument(0).getName()))
                .when(player).connect(any(ServerInfo.class));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> manager.dispatchCommand(
                line.startsWith("/") ? player : proxy.getConsole(), line.replaceFirst("^/", "")));
        manager.getPlugins().forEach(Plugin::onDisable);
    }

}
