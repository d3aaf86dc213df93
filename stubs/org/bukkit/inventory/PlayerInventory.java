// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.inventory;

public interface PlayerInventory {
	void clear();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	ItemStack getHelmet();
	ItemStack getChestplate();
	ItemStack getLeggings();
	ItemStack getBoots();
	void setHelmet(ItemStack helmet);
	void setChestplate(ItemStack chestplate);
	void setLeggings(ItemStack leggings);
	void setBoots(ItemStack boots);
}
