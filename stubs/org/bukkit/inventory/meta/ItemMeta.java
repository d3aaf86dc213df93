// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta extends Cloneable {
	String getDisplayName();
	void setDisplayName(String name);
	int getEnchantLevel(Enchantment ench);
	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);
	ItemMeta clone();
}
