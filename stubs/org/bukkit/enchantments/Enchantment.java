// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, PROTECTION_ENVIRONMENTAL, FIRE_ASPECT
}
