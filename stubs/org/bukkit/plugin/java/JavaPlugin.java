// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** The config lives in memory; saveConfig prints what a server would write to config.yml. */
public abstract class JavaPlugin implements Plugin {
	private final FileConfiguration config = new FileConfiguration();
	public void onEnable() {
	}
	public FileConfiguration getConfig() {
		return config;
	}
	public void saveConfig() {
		System.out.println("[" + getClass().getSimpleName() + "] config.yml saved: " + config);
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
