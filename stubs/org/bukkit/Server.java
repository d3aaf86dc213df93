// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	BukkitScheduler getScheduler();
	Collection<? extends Player> getOnlinePlayers();
	PluginManager getPluginManager();
	ItemFactory getItemFactory();
}
