// Example: one short scene of KitPvP in the stand-in host, run by the README's start command.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.PlayerInventory;

public class Example {
	public static void main(String[] args) throws Exception {
		String first = args.length > 0 ? args[0] : "archer", second = args.length > 1 ? args[1] : "ninja";
		StandInServer server = new StandInServer();
		Player anna = server.join("Anna", new Location(null, 10, 70, -5));
		server.load();
		server.command(anna, "setspawn");
		Player ben = server.join("Ben", new Location(null, 0, 64, 0));
		choose(server, anna, first);
		choose(server, ben, second);
		server.die(ben, anna);
		server.tick(5);
		System.out.println("Ben is back at " + ben.getLocation() + " with:");
		show(ben);
		System.out.println("Anna drops an item: " + (server.fire(new PlayerDropItemEvent(anna)).isCancelled() ? "cancelled" : "dropped"));
		server.quit(ben);
	}

	static void choose(StandInServer server, Player p, String kit) {
		server.fire(new PlayerInteractEvent(p, server.sign(p, "[kitpvp]", "kit", kit, "")));
		System.out.println(p.getName() + " chose " + kit + ":");
		show(p);
	}

	static void show(Player p) {
		PlayerInventory inv = p.getInventory();
		for (int i = 0; i < 36; i++) {
			if (inv.getItem(i) != null) {
				System.out.println("  slot " + i + ": " + inv.getItem(i));
			}
		}
		System.out.println("  armour: " + inv.getHelmet() + " / " + inv.getChestplate() + " / " + inv.getLeggings() + " / " + inv.getBoots());
		System.out.println("  effects: " + p.getActivePotionEffects());
	}
}
