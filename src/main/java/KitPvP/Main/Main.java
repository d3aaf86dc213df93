package KitPvP.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable, so it is null until the server enables the plug-in.
	 */
	public static Main main;
	// The kit each player picked last, given again on respawn.
	public static HashMap<Player, String> kit = new HashMap<Player, String>();
	
	@Override
	public void onEnable() {
		main = this;
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Bukkit.getPluginManager().registerEvents(new DamageEvent(), this);
		Bukkit.getPluginManager().registerEvents(new SignChangeListener(), this);
		Bukkit.getPluginManager().registerEvents(new SignClickEvent(), this);
	}
	
	// /setspawn stores the sender's place as the arena spawn that join, death and respawn use.
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Other senders, such as the console, get no message and change nothing. True is returned
		// either way, so Bukkit shows no usage text.
		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("setspawn")) {
			Player p = (Player) sender;
			getConfig().set("spawn", p.getLocation());
			saveConfig();
			p.sendMessage("§7"+"["+"§6"+"§l"+"KitPvP"+"§7"+"] "+"§aDer Spawn wurde gesetzt!");
		}
		return true;
	}

}
