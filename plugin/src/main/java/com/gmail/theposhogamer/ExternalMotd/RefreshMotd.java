/*
 * Listener that registers itself when built and, on every server-list ping, puts the MOTD text
 * last stored in MotdState into the reply.
 */
package com.gmail.theposhogamer.ExternalMotd;

import com.gmail.theposhogamer.SFM;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class RefreshMotd implements Listener
{
	private static MotdState gameState;

	public RefreshMotd(SFM plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin); /* register events */
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onServerRefreshServers(ServerListPingEvent event)
	{
		// getState returns null until setGameState has run once.
		event.setMotd(MotdState.getState()); /* changes the motd */

	}
}
