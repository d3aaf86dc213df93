/*
 * Handles player deaths. Each death loses its dropped items and experience, and five ticks later
 * the dead player is respawned and teleported to the spawn Location stored in the config. When
 * another player made the kill, both players are also named with their upper-cased kits from the
 * shared Main.kit map in a broadcast, and the killer gets a private note.
 */
package KitPvP.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DamageEvent implements Listener{
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		    if (e.getEntity().getKiller() instanceof Player){
			e.setDroppedExp(0);
			e.setNewExp(0);
			e.getDrops().clear();
			final Player killed = e.getEntity();
			final Player killer = e.getEntity().getKiller();
			// A player without an entry in Main.kit shows an empty kit name in the message.
			e.setDeathMessage("§7"+"["+"§6"+"§l"+"KitPvP"+"§7"+"] "+"§cDer Spieler "+"§a"+killed.getName()+" §8(§6"+Main.kit.getOrDefault(killed, "").toUpperCase()+"§8) " +"§cwurde von "+"§a"+killer.getName()+" §8(§6"+Main.kit.getOrDefault(killer, "").toUpperCase()+"§8) §cgetötet!");
			killer.sendMessage("§7"+"["+"§6"+"§l"+"KitPvP"+"§7"+"] "+"§aDu hast §c"+killed.getName()+" §agetötet!");
			// The delay of 5 ticks is a quarter second at 20 ticks per second. It lets the death
			// event finish before the forced respawn and teleport run.
			Bukkit.getScheduler().runTaskLater(Main.main, new Runnable() {
				
				@Override
				public void run() {
					killed.spigot().respawn();
					killed.teleport((Location) Main.main.getConfig().get("spawn"));
				}
			}, 5);
		}else {
			// A death with no player killer, such as a fall or a mob, gets the same cleanup and
			// delayed respawn as a kill. It sends no messages.
			e.setDroppedExp(0);
			e.setNewExp(0);
			e.getDrops().clear();
			
			Bukkit.getScheduler().runTaskLater(Main.main, new Runnable() {
				
				@Override
				public void run() {
			e.getEntity().spigot().respawn();
			e.getEntity().teleport((Location) Main.main.getConfig().get("spawn"));
				}
			}, 5);
		}}

}
