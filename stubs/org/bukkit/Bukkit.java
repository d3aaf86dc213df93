// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;
	/**
	 * This replaces an earlier server, whereas Bukkit throws when one is already set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}
}
