// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
	private final Block blockClicked;
	/**
	 * It has no action, item or block face, unlike Bukkit's.
	 */
	public PlayerInteractEvent(Player who, Block clickedBlock) {
		super(who);
		blockClicked = clickedBlock;
	}
	public Block getClickedBlock() {
		return blockClicked;
	}
}
