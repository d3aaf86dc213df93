// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
	private boolean cancel;
	/**
	 * It carries no dropped item, unlike Bukkit's.
	 */
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
	public boolean isCancelled() {
		return cancel;
	}
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
