// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
	Player getKiller();
	boolean isDead();
	Player.Spigot spigot();
	boolean teleport(Location location);
	Location getLocation();
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean hasPlayedBefore();
	PlayerInventory getInventory();
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	Collection<PotionEffect> getActivePotionEffects();
	void removePotionEffect(PotionEffectType type);
	boolean addPotionEffect(PotionEffect effect);
	void playEffect(Location loc, Effect effect, int data);
	class Spigot {
		public void respawn() {
			throw new UnsupportedOperationException();
		}
	}
}
