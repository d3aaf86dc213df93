/*
 * Gives a kit to a player who clicks a sign in the kit-sign format, taking the kit name from the
 * sign's third line.
 */
package KitPvP.Main;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClickEvent implements Listener {
	
	@EventHandler
	public void onInteractSign(PlayerInteractEvent e) {
		if(e.getClickedBlock() != null && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			// Only the exact coloured second line written by the sign-change handler matches, so a
			// plain sign reading "kit" does nothing.
			if(s.getLine(1).equalsIgnoreCase("§8[§6§lKit§8]")) {
				String kit = s.getLine(2).toLowerCase();
				// Any existing entry for the player in Main.kit is removed before the new kit is
				// given.
				if(Main.kit.containsKey(e.getPlayer())) {
					Main.kit.remove(e.getPlayer());
				}
				// strip the sign's colour codes and brackets to get the kit name
				Kit.giveKit(e.getPlayer(), kit.replace("§d", "").replace("§8[", "").replace("§8]", ""));
			}
		}
	}

}
