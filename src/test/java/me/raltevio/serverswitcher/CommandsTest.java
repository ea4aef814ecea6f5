/*
 * Checks that the lobby command set up by Main.onEnable sends a permitted player to the lobby
 * server and ignores the console and an unpermitted player. Setup wires a deep-stubbed proxy
 * holding one server to a real PluginManager, so dispatchCommand runs real command lookup.
 */
package me.raltevio.serverswitcher;

import static org.mockito.Mockito.*;

import java.util.Collections;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.*;

/** Runs /lobby through a real PluginManager after onEnable. */
public class CommandsTest {

    private ServerInfo lobby;
    private ProxiedPlayer player = mock(ProxiedPlayer.class);
    private PluginManager manager;

    @Before
    public void enable() {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        // Deep stubs hand back a mock ServerInfo; naming it and listing it in getServers makes it
        // the only server.
        lobby = proxy.getServerInfo("lobby");
        when(lobby.getName()).thenReturn("lobby");
        when(proxy.getServers()).thenReturn(Collections.singletonMap("lobby", lobby));
        manager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(manager);
        // doReturn is needed because when(main.getProxy()) would run the real method on this
        // partial mock.
        Main main = mock(Main.class, CALLS_REAL_METHODS);
        doReturn(proxy).when(main).getProxy();
        doReturn(Logger.getGlobal()).when(main).getLogger();
        main.onEnable();
    }

    @Test
    public void permittedPlayerIsSent() {
        when(player.hasPermission("serverswitcher.switch")).thenReturn(true);
        manager.dispatchCommand(player, "lobby");
        verify(player).connect(lobby);
    }

    @Test
    public void consoleAndUnpermittedPlayerAreIgnored() {
        CommandSender console = mock(CommandSender.class);
        when(console.hasPermission(anyString())).thenReturn(true);
        manager.dispatchCommand(console, "lobby");
        // This player's hasPermission is unstubbed here, so it answers false.
        manager.dispatchCommand(player, "lobby");
        verify(player, never()).connect(lobby);
    }

}
