/*
 * Equips a player with one of nine named kits, chosen by a case-insensitive match on the kit name.
 * Every branch keeps the same order: it clears the inventory and potion effects, fills the armor
 * slots, puts a sword in slot 0 and other items in later slots, and adds any lasting effect. It
 * then records the name in Main.kit and plays a particle effect. The respawn handler passes that
 * recorded name back in, so the kit is rebuilt after each death.
 */
package KitPvP.Main;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kit {
	/**
	 * A null kit throws a NullPointerException at the first equalsIgnoreCase call. "ARCHER" and
	 * "archer" pick the same branch, and Main.kit stores the name exactly as given.
	 */
	public static void giveKit(Player p, String kit) {
		//BOGENSCHÜTZE
		if(kit.equalsIgnoreCase("archer")) {
				// Clearing first leaves every slot that the branch doesn't set empty, so nothing
				// from the previous kit survives a switch.
				p.getInventory().clear();
				// Effects are removed before any new ones are added, so a speed or jump effect
				// from an earlier kit doesn't carry over.
				removeEff(p);
				clearpotion(p);
				// The armor helpers are called here with a null enchantment and level 0. The kits
				// from ninja onward build their armor inline instead.
				setBoots(null, 0, p, Material.CHAINMAIL_BOOTS, 1);
				setLegg(null, 0, p, Material.CHAINMAIL_LEGGINGS, 1);
				setChest(null, 0, p, Material.CHAINMAIL_CHESTPLATE, 1);
				setHelm(null, 0, p, Material.CHAINMAIL_HELMET, 1);
				// Slot 0 is the first hotbar slot. This stone sword gets Sharpness II, while the
				// ritter kit's iron sword gets level 1.
				setE(Enchantment.DAMAGE_ALL, 2, p, Material.STONE_SWORD, 1, 0);
				set(p, Material.BOW, 1, 1);
				set(p, Material.ARROW, 40, 8);
				set(p, Material.FISHING_ROD, 1, 2);
				set(p, Material.GRILLED_PORK, 32, 3);
				// The map is keyed by player, so choosing another kit replaces the earlier entry.
				// The respawn handler reads this name to call giveKit again.
				Main.kit.put(p, kit);
				playPart(p);
				
		//MAGIER	
		}else if(kit.equalsIgnoreCase("magier")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				setBoots(null, 0, p, Material.LEATHER_BOOTS, 1);
				setLegg(null, 0, p, Material.IRON_LEGGINGS, 1);
				setChest(null, 0, p, Material.IRON_CHESTPLATE, 1);
				setHelm(null, 0, p, Material.LEATHER_HELMET, 1);
				setE(Enchantment.DAMAGE_ALL, 2, p, Material.STONE_SWORD, 1, 0);
				set(p, Material.GOLDEN_APPLE, 2, 1);
				set(p, Material.GRILLED_PORK, 32, 2);
				// Each potion is chosen by the numeric sub ID passed through setEE. Two of each go
				// into slots 3 to 5.
				setEE(16385, null, 0, p, Material.POTION, 2, 3);
				setEE(16453, null, 0, p, Material.POTION, 2, 4);
				setEE(16424, null, 0, p, Material.POTION, 2, 5);
				Main.kit.put(p, kit);
				playPart(p);
				
		//TANK	
		}else if(kit.equalsIgnoreCase("tank")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				setBoots(null, 0, p, Material.IRON_BOOTS, 1);
				setLegg(null, 0, p, Material.LEATHER_LEGGINGS, 1);
				setChest(null, 0, p, Material.DIAMOND_CHESTPLATE, 1);
				setHelm(null, 0, p, Material.IRON_HELMET, 1);
				setE(Enchantment.DAMAGE_ALL, 2, p, Material.WOOD_SWORD, 1, 0);
				set(p, Material.GOLDEN_APPLE, 2, 1);
				set(p, Material.FISHING_ROD, 1, 2);
				set(p, Material.GRILLED_PORK, 32, 3);
				Main.kit.put(p, kit);
				playPart(p);
				
				
		//**RITTER	
		}else if(kit.equalsIgnoreCase("ritter")) {
			p.getInventory().clear();
			removeEff(p);
			clearpotion(p);
			setBoots(null, 0, p, Material.CHAINMAIL_BOOTS, 1);
			setLegg(null, 0, p, Material.CHAINMAIL_LEGGINGS, 1);
			setChest(null, 0, p, Material.CHAINMAIL_CHESTPLATE, 1);
			setHelm(null, 0, p, Material.CHAINMAIL_HELMET, 1);
			setE(Enchantment.DAMAGE_ALL, 1, p, Material.IRON_SWORD, 1, 0);
			set(p, Material.FISHING_ROD, 1, 1);
			set(p, Material.GRILLED_PORK, 32, 2);
			Main.kit.put(p, kit);
			playPart(p);
				
		//__NINJA	
		}else if(kit.equalsIgnoreCase("ninja")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS,1);
				// A leather item's meta is a LeatherArmorMeta, which makes this cast work and
				// allows the black color.
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				bootsMeta.setColor(Color.BLACK);	
				bootsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				boots.setItemMeta(bootsMeta);


				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS,1);
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				leggingsMeta.setColor(Color.BLACK);
				leggingsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				leggings.setItemMeta(leggingsMeta);


				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE,1);
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				chestplateMeta.setColor(Color.BLACK);
				chestplateMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				chestplate.setItemMeta(chestplateMeta);


				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET,1);
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) helmet.getItemMeta();
				helmetMeta.setColor(Color.BLACK);
				helmetMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				helmet.setItemMeta(helmetMeta);

				ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
				ItemMeta swordMeta = sword.getItemMeta();
				swordMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				sword.setItemMeta(swordMeta);
				// The inline items are placed only once all of them are built. setItem and the
				// armor setters replace whatever the slot held, which after the clear is nothing.
				p.getInventory().setItem(0, sword);
				p.getInventory().setBoots(boots);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setHelmet(helmet);	
		    	set(p, Material.GOLDEN_APPLE, 2, 1);
		    	set(p, Material.GRILLED_PORK, 32, 2);
		    	setEE(16450, null, 0, p, Material.POTION, 5, 3);
		    	// addEff takes seconds, so 200000 becomes 4,000,000 ticks at amplifier 0, which is
		    	// level I.
		    	addEff(PotionEffectType.SPEED, p, 0, 200000);
		    	Main.kit.put(p, kit);
				playPart(p);
				
		//PYRO	
		}else if(kit.equalsIgnoreCase("Pyro")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				ItemStack boots = new ItemStack(Material.GOLD_BOOTS,1);
				ItemMeta bootsMeta = boots.getItemMeta();
				bootsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				// Passing true as the last argument lets addEnchant go past the normal level
				// limit, which Unbreaking 10 needs.
				bootsMeta.addEnchant(Enchantment.DURABILITY, 10, true);
				bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				boots.setItemMeta(bootsMeta);


				ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS,1);
				ItemMeta leggingsMeta = leggings.getItemMeta();
				leggingsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				leggingsMeta.addEnchant(Enchantment.DURABILITY, 10, true);
				leggingsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				leggings.setItemMeta(leggingsMeta);


				ItemStack chestplate = new ItemStack(Material.GOLD_CHESTPLATE,1);
				ItemMeta chestplateMeta = chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				chestplateMeta.addEnchant(Enchantment.DURABILITY, 10, true);
				chestplateMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				chestplate.setItemMeta(chestplateMeta);


				ItemStack helmet = new ItemStack(Material.GOLD_HELMET,1);
				ItemMeta helmetMeta = helmet.getItemMeta();
				helmetMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				helmetMeta.addEnchant(Enchantment.DURABILITY, 10, true);
				helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				helmet.setItemMeta(helmetMeta);

				ItemStack sword = new ItemStack(Material.GOLD_SWORD, 1);
				ItemMeta swordMeta = sword.getItemMeta();
				swordMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				swordMeta.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
				sword.setItemMeta(swordMeta);
				p.getInventory().setItem(0, sword);
				p.getInventory().setBoots(boots);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setHelmet(helmet);
				
				set(p, Material.GOLDEN_APPLE, 2, 1);
				set(p, Material.GRILLED_PORK, 32, 2);
				Main.kit.put(p, kit);
				playPart(p);
				
		//JUMPER	
		}else if(kit.equalsIgnoreCase("jumper")) {
			p.getInventory().clear();
			removeEff(p);
			clearpotion(p);
			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS,1);
			// Unlike the ninja pieces, these are read as plain ItemMeta, so they get no color.
			// Each piece carries Protection II.
			ItemMeta bootsMeta = boots.getItemMeta();
			bootsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
			bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
			boots.setItemMeta(bootsMeta);


			ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS,1);
			ItemMeta leggingsMeta = leggings.getItemMeta();
			leggingsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
			leggingsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
			leggings.setItemMeta(leggingsMeta);


			ItemStack chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE,1);
			ItemMeta chestplateMeta = chestplate.getItemMeta();
			chestplateMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
			chestplateMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
			chestplate.setItemMeta(chestplateMeta);


			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET,1);
			ItemMeta helmetMeta = helmet.getItemMeta();
			helmetMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
			helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
			helmet.setItemMeta(helmetMeta);

			ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
			ItemMeta swordMeta = sword.getItemMeta();
			swordMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
			swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordMeta);
			p.getInventory().setItem(0, sword);
			p.getInventory().setBoots(boots);
			p.getInventory().setLeggings(leggings);
			p.getInventory().setChestplate(chestplate);
			p.getInventory().setHelmet(helmet);
			
			set(p, Material.GOLDEN_APPLE, 2, 1);
			set(p, Material.GRILLED_PORK, 32, 2);
			// 2000000 seconds times 20 gives 40,000,000 ticks, about 23 days. That is still far
			// below the int limit.
			addEff(PotionEffectType.JUMP, p, 0, 2000000);
			Main.kit.put(p, kit);
			playPart(p);
			
		//ASSASINE	
		}else if(kit.equalsIgnoreCase("assasine")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS,1);
				ItemMeta bootsMeta = boots.getItemMeta();
				bootsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				boots.setItemMeta(bootsMeta);


				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS,1);
				ItemMeta leggingsMeta = leggings.getItemMeta();
				leggingsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				leggingsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				leggings.setItemMeta(leggingsMeta);


				// Only the chestplate is iron, with Protection I; the three leather pieces get
				// Protection II.
				ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE,1);
				ItemMeta chestplateMeta = chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				chestplateMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				chestplate.setItemMeta(chestplateMeta);


				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET,1);
				ItemMeta helmetMeta = helmet.getItemMeta();
				helmetMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				helmet.setItemMeta(helmetMeta);

				ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
				ItemMeta swordMeta = sword.getItemMeta();
				swordMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				sword.setItemMeta(swordMeta);
				p.getInventory().setItem(0, sword);
				p.getInventory().setBoots(boots);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setHelmet(helmet);	
				
				set(p, Material.GOLDEN_APPLE, 2, 1);
				set(p, Material.GRILLED_PORK, 32, 2);
				addEff(PotionEffectType.SPEED, p, 0, 2000000);
				Main.kit.put(p, kit);
				playPart(p);
				
		//HEXE	
		}else if(kit.equalsIgnoreCase("hexe")) {
				p.getInventory().clear();
				removeEff(p);
				clearpotion(p);
				// Hexe matches the assasine build except for a leather chestplate, and it gets two
				// potion stacks in place of the speed effect.
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS,1);
				ItemMeta bootsMeta = boots.getItemMeta();
				bootsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				boots.setItemMeta(bootsMeta);


				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS,1);
				ItemMeta leggingsMeta = leggings.getItemMeta();
				leggingsMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				leggingsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				leggings.setItemMeta(leggingsMeta);


				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE,1);
				ItemMeta chestplateMeta = chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				chestplateMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				chestplate.setItemMeta(chestplateMeta);


				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET,1);
				ItemMeta helmetMeta = helmet.getItemMeta();
				helmetMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				helmet.setItemMeta(helmetMeta);

				ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
				ItemMeta swordMeta = sword.getItemMeta();
				swordMeta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
				swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				sword.setItemMeta(swordMeta);
				p.getInventory().setItem(0, sword);
				p.getInventory().setBoots(boots);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setHelmet(helmet);	
				
				set(p, Material.GOLDEN_APPLE, 2, 1);
				set(p, Material.GRILLED_PORK, 32, 2);
				// These potions go into slots 3 and 4: two of the first sub ID and one of the
				// second.
				setEE(16424, null, 0, p, Material.POTION, 2, 3);
				setEE(16388, null, 0, p, Material.POTION, 1, 4);
				Main.kit.put(p, kit);
				playPart(p);
				
		}else {
			// For an unknown name the player keeps their current items, effects and Main.kit
			// entry.
			p.sendMessage("§cDiese Kit existiert nicht!");
		}
	}
	
	
	//ANIMATION
	private static void playPart(Player p) {
		// Player.playEffect shows the colored dust only to this player, at their current location,
		// with data value 2.
		p.playEffect(p.getLocation(), Effect.COLOURED_DUST, 2);
	}
	
	
//LIB	
	private static void clearpotion(Player p) {
		// Does the same as removeEff. When giveKit calls it, removeEff has just run, so it finds
		// no effects left.
		removeEff(p);
	}
	
	
	/**
	 * Fills slot Place with a stack built by Item.cItem from the material, the kit display name
	 * and the count. For example, set(p, ARROW, 40, 8) puts 40 arrows in slot 8, the last hotbar
	 * slot.
	 */
	private static void set(Player p, Material m, int ammount, int Place) {
		p.getInventory().setItem(Place, Item.cItem(m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount));
	}
	/**
	 * The four armor setters differ only in the armor slot they fill. Each builds its piece with
	 * Item.cEItem from the level, enchantment, material, display name and count.
	 */
	private static void setBoots(Enchantment e, int Level, Player p, Material m, int ammount) {
		p.getInventory().setBoots(Item.cEItem(Level, e, m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount));
	}
	private static void setLegg(Enchantment e, int Level, Player p, Material m, int ammount) {
		p.getInventory().setLeggings(Item.cEItem(Level, e, m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount));
	}
	private static void setChest(Enchantment e, int Level, Player p, Material m, int ammount) {
		p.getInventory().setChestplate(Item.cEItem(Level, e, m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount));
	}
	private static void setHelm(Enchantment e, int Level, Player p, Material m, int ammount) {
		p.getInventory().setHelmet(Item.cEItem(Level, e, m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount)); 
	}
	/**
	 * Builds the item directly and adds the enchantment with the level check turned off. For
	 * example, setE(DAMAGE_ALL, 2, p, STONE_SWORD, 1, 0) puts a Sharpness II stone sword in slot
	 * 0.
	 */
	private static void setE(Enchantment e, int Level, Player p, Material m, int ammount, int Place) {
		ItemStack item = new ItemStack(m,ammount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§6§l"+"Kit"+"§b§l"+"PvP");
		meta.addEnchant(e,Level,true);
		item.setItemMeta(meta);
		p.getInventory().setItem(Place, item);
	}
	
	/**
	 * Works like set, but also hands subID, the level and the enchantment to Item.ccEItem. Every
	 * call in giveKit passes a null enchantment, level 0 and POTION.
	 */
	private static void setEE(int subID, Enchantment e, int Level, Player p, Material m, int ammount, int Place) {
		p.getInventory().setItem(Place, Item.ccEItem(subID, Level, e, m, "§6§l"+"Kit"+"§b§l"+"PvP", ammount));
	}
	
	
	/**
	 * Removes each active effect by its type, whether it came from an earlier kit or from a drunk
	 * potion.
	 */
	private static void removeEff(Player p) {
		for (PotionEffect pe : p.getActivePotionEffects()) {
			p.removePotionEffect(pe.getType());
		}
	}
	
	/**
	 * lenght is in seconds and is multiplied by 20 to get the ticks PotionEffect expects; strenght
	 * is the amplifier, where 0 means level I. Any lenght above 107,374,182 overflows the int
	 * multiplication.
	 */
	private static void addEff(PotionEffectType e, Player p, int strenght, int lenght) {
		
		p.addPotionEffect(new PotionEffect(e, lenght*20, strenght));
		
	}
	
	
	
}
