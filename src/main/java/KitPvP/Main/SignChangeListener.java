/*
 * Turns a newly written sign whose first two lines read "[kitpvp]" and "kit" (in any case) into a
 * coloured kit sign.
 */
package KitPvP.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {
	
	@EventHandler
	public void onChange(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[kitpvp]")) {
			if(e.getLine(1).equalsIgnoreCase("kit")) {
				e.setLine(0, "§8[§6§lKitPvP§8]");
				e.setLine(1, "§8[§6§lKit§8]");
				// The kit name from the third line is upper-cased and wrapped in colour codes,
				// which the click handler strips again.
				e.setLine(2, "§8[§d" + e.getLine(2).toUpperCase() + "§8]");
				e.setLine(3, "§8[§6§lKitPvP§8]");
			}
		}
	}

}
