/*
 * Sets server-wide player rules. Outside creative mode, items can't be dropped or picked up, and
 * no item ever loses durability. Joins and quits get prefixed messages, and a joining player is
 * sent to the configured spawn. A respawning player gets the kit recorded for them in Main.kit
 * back through Kit.giveKit.
 */
package KitPvP.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener{
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(!e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
	     e.setCancelled(true);
		}
		
	}
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {
		if(!e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
		     e.setCancelled(true);
			}
	}
	@EventHandler
	public void onDamge(PlayerItemDamageEvent e) {
		e.setCancelled(true);
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		 e.setJoinMessage("§7"+"["+"§6"+"§l"+"KitPvP"+"§7"+"] "+"§aDer Spieler "+"§c"+e.getPlayer().getName()+" §aist dem Spiel beigetreten!");
	     e.getPlayer().teleport((Location) Main.main.getConfig().get("spawn"));
	     // Only first-time players have their inventory cleared. Returning players keep what they
	     // carried when they left.
	     if(!e.getPlayer().hasPlayedBefore()) {
	    	 e.getPlayer().getInventory().clear();
	     }
	     // Each online player is hidden and at once shown again to every other player, in both
	     // directions, which makes the server send them to each other afresh. With 3 players
	     // online the inner body runs 9 times, self pairs included.
	     for(Player p : Bukkit.getOnlinePlayers()) {
	    	 for(Player p1 : Bukkit.getOnlinePlayers()) {
	    		 p.hidePlayer(p1);
	    		 p.showPlayer(p1);
	    		 p1.hidePlayer(p);
	    		 p1.showPlayer(p);
	    		
	    	 }
	     }
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		 e.setQuitMessage("§7"+"["+"§6"+"§l"+"KitPvP"+"§7"+"] "+"§cDer Spieler "+"§a"+e.getPlayer().getName()+" §chat das Spiel verlassen!");
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		 // Players who never picked a kit have no entry, so nothing is given to them on respawn.
		 if(Main.kit.containsKey(e.getPlayer())){
		 Kit.giveKit(e.getPlayer(), Main.kit.get(e.getPlayer()));
		 }
	}
	

}
