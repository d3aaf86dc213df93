// Stand-in of the Bukkit 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;
	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}
	public Material getType() {
		return type;
	}
	public int getAmount() {
		return amount;
	}
	public short getDurability() {
		return durability;
	}
	/** A copy: changes reach the item only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}
	/**
	 * A null meta throws here, whereas Bukkit clears the meta.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}
	@Override
	public String toString() {
		return amount + " " + type + (durability == 0 ? "" : ":" + durability) + (meta == null ? "" : " " + meta);
	}
}
