// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * It has no keepInventory or level settings, unlike Bukkit's.
 */
public class PlayerDeathEvent {
	private final Player player;
	private final List<ItemStack> drops;
	private int dropExp, newExp;
	private String deathMessage;
	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, int newExp, String deathMessage) {
		this.player = player;
		this.drops = drops;
		this.dropExp = droppedExp;
		this.newExp = newExp;
		this.deathMessage = deathMessage;
	}
	public Player getEntity() {
		return player;
	}
	public List<ItemStack> getDrops() {
		return drops;
	}
	public int getDroppedExp() {
		return dropExp;
	}
	public void setDroppedExp(int exp) {
		dropExp = exp;
	}
	public int getNewExp() {
		return newExp;
	}
	public void setNewExp(int exp) {
		newExp = exp;
	}
	public String getDeathMessage() {
		return deathMessage;
	}
	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
