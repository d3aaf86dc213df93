package KitPvP.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	
	/**
	 * A plain item: level 0 with a null enchantment adds none.
	 */
	public static ItemStack cItem(Material m, String name, int ammount) {
		return cEItem(0, null, m, name, ammount);
	}
	
	/**
	 * Data value 0 gives the plain variant of the material.
	 */
	public static ItemStack cEItem(int Level, Enchantment e, Material m, String name, int ammount) {
		return ccEItem(0, Level, e, m, name, ammount);
	}
	
	/**
	 * The subID is the item's data value, which picks the potion variant. The enchantment is added
	 * beyond the usual limits, and only when it isn't null.
	 */
	public static ItemStack ccEItem(int subID, int Level, Enchantment e, Material m, String name, int ammount) {
		// The cast keeps only the low 16 bits of subID.
		ItemStack item = new ItemStack(m, ammount, (short) subID);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		if(e != null) {
			meta.addEnchant(e, Level, true);
		}
		item.setItemMeta(meta);
		return item;
	}

}
