/*
 * Runs the plug-in inside StandInServer and checks chat lines, inventories, potion effects, the
 * saved spawn and respawn timing. start() runs before each test, so every case gets a new host, a
 * freshly enabled Main and a spawn already saved. Main.kit is static and keyed by Player objects;
 * each test makes new players, so entries left by earlier tests do not match them.
 */
package KitPvP.Main;

import static org.junit.Assert.*;

import java.util.List;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;
import standin.StandInServer;

/** Each test loads the plug-in into a new stand-in host, where Anna stands at the spawn she set. */
public class KitPvPTest {
	private static final String PREFIX = "§7[§6§lKitPvP§7] ";
	/**
	 * These are separate objects, so the assertSame checks below can tell them apart.
	 */
	private final Location spawn = new Location(null, 10, 70, -5), away = new Location(null, 0, 64, 0);
	private StandInServer server;
	private Player anna;

	/**
	 * anna joins before load, when no handler is registered yet, so she gets no greeting or
	 * teleport, and /setspawn stores the spawn object itself.
	 */
	@Before
	public void start() throws Exception {
		server = new StandInServer();
		anna = server.join("Anna", spawn);
		server.load();
		server.command(anna, "setspawn");
	}

	/**
	 * The headers are lower case here and mixed case in onlyAKitSignIsRewritten, and the kit tests
	 * pass only if both are accepted.
	 */
	private Player choose(Player p, String kit) {
		server.fire(new PlayerInteractEvent(p, server.sign(p, "[kitpvp]", "kit", kit, "")));
		return p;
	}

	private static String last(Player p) {
		List<String> messages = StandInServer.messages(p);
		return messages.get(messages.size() - 1);
	}

	@Test
	public void setspawnStoresThePlayersPlaceAndTheConsoleChangesNothing() {
		assertSame(spawn, Main.main.getConfig().get("spawn"));
		assertEquals(PREFIX + "§aDer Spawn wurde gesetzt!", last(anna));
		// The console is not a Player, so the stored spawn must stay the same object.
		server.command(server.console, "setspawn");
		assertSame(spawn, Main.main.getConfig().get("spawn"));
	}

	@Test
	public void onlyAKitSignIsRewritten() {
		Sign s = (Sign) server.sign(anna, "[KitPvP]", "Kit", "archer", "").getState();
		// All four lines are rewritten with colour codes, the kit name is upper-cased and the
		// fourth line repeats the header.
		assertEquals("§8[§6§lKitPvP§8] §8[§6§lKit§8] §8[§dARCHER§8] §8[§6§lKitPvP§8]", s.getLine(0) + " " + s.getLine(1) + " " + s.getLine(2) + " " + s.getLine(3));
		s = (Sign) server.sign(anna, "[KitPvP]", "Shop", "archer", "").getState();
		assertEquals("[KitPvP] Shop archer", s.getLine(0) + " " + s.getLine(1) + " " + s.getLine(2));
	}

	@Test
	public void archerSignGivesTheArcherKit() {
		PlayerInventory inv = choose(anna, "archer").getInventory();
		assertEquals(Material.STONE_SWORD, inv.getItem(0).getType());
		assertEquals(2, inv.getItem(0).getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
		assertEquals("§6§lKit§b§lPvP", inv.getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.BOW, inv.getItem(1).getType());
		assertEquals(40, inv.getItem(8).getAmount());
		for (ItemStack armour : new ItemStack[] {inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots()}) {
			assertTrue(armour.getType().name().startsWith("CHAINMAIL_"));
			// Every Enchantment constant is checked, so the armour must carry no enchantment at
			// all.
			for (Enchantment e : Enchantment.values()) {
				assertEquals(0, armour.getItemMeta().getEnchantLevel(e));
			}
		}
		// The kit name is stored as written on the sign, which is lower case here.
		assertEquals("archer", Main.kit.get(anna));
	}

	@Test
	public void ninjaMagierAndAnotherKitReplaceTheFirstOnesEffects() {
		choose(anna, "NINJA");
		assertEquals(Color.BLACK, ((LeatherArmorMeta) anna.getInventory().getBoots().getItemMeta()).getColor());
		PotionEffect speed = anna.getActivePotionEffects().iterator().next();
		assertEquals(PotionEffectType.SPEED + " 0 4000000", speed.getType() + " " + speed.getAmplifier() + " " + speed.getDuration());
		// Choosing another kit must remove the ninja's speed effect, and slot 3 then holds two
		// potions with data value 16385.
		ItemStack potions = choose(anna, "magier").getInventory().getItem(3);
		assertEquals(Material.POTION + " 2 16385", potions.getType() + " " + potions.getAmount() + " " + potions.getDurability());
		assertTrue(anna.getActivePotionEffects().isEmpty());
	}

	@Test
	public void unknownKitIsRefusedAndTheInventoryKept() {
		ItemStack sword = choose(anna, "tank").getInventory().getItem(0);
		choose(anna, "zauberer");
		assertEquals("§cDiese Kit existiert nicht!", last(anna));
		// With assertSame, the very same ItemStack must stay in slot 0, not just an equal one.
		assertSame(sword, anna.getInventory().getItem(0));
	}

	@Test
	public void killIsAnnouncedAndTheVictimRespawnsAtSpawnWithItsKit() {
		Player ben = choose(server.join("Ben", away), "ninja");
		choose(anna, "archer");
		// The join handler moved ben to spawn, and sending him away again makes the later spawn
		// check meaningful.
		ben.teleport(away);
		PlayerDeathEvent e = server.die(ben, anna);
		assertEquals(PREFIX + "§cDer Spieler §aBen §8(§6NINJA§8) §cwurde von §aAnna §8(§6ARCHER§8) §cgetötet!", e.getDeathMessage());
		// The drops must be emptied and both experience values, which the host sets to 7, must be
		// zeroed.
		assertEquals("[] 0 0", e.getDrops() + " " + e.getDroppedExp() + " " + e.getNewExp());
		// The kill notice is second to last because die() broadcasts the death message after the
		// handlers have run.
		assertEquals(PREFIX + "§aDu hast §cBen §agetötet!", StandInServer.messages(anna).get(StandInServer.messages(anna).size() - 2));
		// ben must still be dead after four ticks and must be back after the fifth.
		server.tick(4);
		assertTrue(ben.isDead());
		server.tick(1);
		assertFalse(ben.isDead());
		assertSame(spawn, ben.getLocation());
		assertEquals(Material.LEATHER_BOOTS, ben.getInventory().getBoots().getType());
	}

	@Test
	public void killOfAPlayerWithoutKitIsAnnouncedAndItRespawns() {
		Player ben = server.join("Ben", away);
		choose(anna, "tank");
		ben.teleport(away);
		// ben chose no kit, so nothing stands between the brackets.
		assertEquals(PREFIX + "§cDer Spieler §aBen §8(§6§8) §cwurde von §aAnna §8(§6TANK§8) §cgetötet!", server.die(ben, anna).getDeathMessage());
		assertTrue(StandInServer.messages(anna).contains(PREFIX + "§aDu hast §cBen §agetötet!"));
		server.tick(5);
		assertFalse(ben.isDead());
		assertSame(spawn, ben.getLocation());
	}

	@Test
	public void deathWithoutKillerRespawnsAtSpawnAndKeepsTheMessage() {
		anna.teleport(away);
		PlayerDeathEvent e = server.die(anna, null);
		// Without a killer, the host's default message stays, but the drops and the dropped
		// experience are still cleared.
		assertEquals("Anna died [] 0", e.getDeathMessage() + " " + e.getDrops() + " " + e.getDroppedExp());
		server.tick(5);
		assertFalse(anna.isDead());
		assertSame(spawn, anna.getLocation());
	}

	@Test
	public void joinGreetsAtSpawnAndAReturningPlayerKeepsItsInventory() {
		Player ben = server.join("Ben", away);
		assertEquals(PREFIX + "§aDer Spieler §cBen §aist dem Spiel beigetreten!", last(ben));
		assertSame(spawn, ben.getLocation());
		choose(ben, "tank");
		server.quit(ben);
		assertEquals(PREFIX + "§cDer Spieler §aBen §chat das Spiel verlassen!", last(anna));
		// Rejoining under the same name brings back the saved inventory, which still holds the
		// tank's sword.
		assertEquals(Material.WOOD_SWORD, server.join("Ben", away).getInventory().getItem(0).getType());
	}

	@Test
	public void itemsCanBeMovedOnlyInCreativeAndNeverWearOut() {
		assertTrue(server.fire(new PlayerDropItemEvent(anna)).isCancelled());
		assertTrue(server.fire(new PlayerPickupItemEvent(anna)).isCancelled());
		anna.setGameMode(GameMode.CREATIVE);
		assertFalse(server.fire(new PlayerDropItemEvent(anna)).isCancelled());
		assertFalse(server.fire(new PlayerPickupItemEvent(anna)).isCancelled());
		assertTrue(server.fire(new PlayerItemDamageEvent(anna)).isCancelled());
	}
}
