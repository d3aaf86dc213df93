// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.event.block;

public class SignChangeEvent {
	private final String[] lines;
	/**
	 * It has no block or player, unlike Bukkit's.
	 */
	public SignChangeEvent(String[] theLines) {
		lines = theLines;
	}
	public String getLine(int index) {
		return lines[index];
	}
	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
