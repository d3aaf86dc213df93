// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public Object get(String path) {
		return values.get(path);
	}
	/**
	 * Paths stay flat keys here, whereas Bukkit splits them at dots.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}
	@Override
	public String toString() {
		return values.toString();
	}
}
