// Stand-in host: plays the Minecraft server's part for KitPvP, which no real server can here (see README).
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.Callable;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ItemFactory {
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, Inv> playerData = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private Map<String, Object> commands;
	private JavaPlugin plugin;
	private long now;
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[Console] " + message);
		}
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Installs this server behind Bukkit, in place of any earlier one. */
	public StandInServer() {
		Bukkit.setServer(this);
	}

	/** Loads the plug-in as a server does: plugin.yml from the class path, its main class, onEnable. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		// Only onEnable runs here, whereas a server first calls onLoad and gives the plug-in its
		// description and data folder.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}
	public BukkitScheduler getScheduler() {
		return this;
	}
	public PluginManager getPluginManager() {
		return this;
	}
	public ItemFactory getItemFactory() {
		return this;
	}
	public ItemMeta getItemMeta(Material material) {
		// Only leather armour gets its own meta type here, whereas a server also gives potion,
		// book and other types, and null for air.
		return material.name().startsWith("LEATHER_") ? new LeatherMeta() : new Meta();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public annotated methods are collected and the plugin argument is unused, whereas
		// Bukkit also collects non-public handlers and orders them by priority.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	/** Hands the event to every handler whose parameter type fits it, and returns it. */
	public <E> E fire(E event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				guard(() -> m.invoke(h[0], event));
			}
		}
		return event;
	}

	/** An exception is reported on one line and the server goes on. */
	private static void guard(Callable<?> work) {
		try {
			work.call();
		} catch (Exception e) {
			System.out.println("[Server] Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	/**
	 * Due times count only tick calls, whereas a server's ticks pass on their own, about twenty a
	 * second.
	 */
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		Task t = new Task(now + delay, task);
		tasks.add(t);
		return t;
	}

	/** Lets n ticks pass, running each task when it falls due. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			now++;
			for (Task t : new ArrayList<>(tasks)) {
				if (t.due <= now) {
					tasks.remove(t);
					guard(() -> { t.task.run(); return null; });
				}
			}
		}
	}

	/** A player joins at the given place; a name seen before keeps its inventory. */
	public Player join(String name, Location at) {
		Inv saved = playerData.get(name);
		Online p = new Online(name, at, saved != null ? saved : new Inv(), saved != null);
		playerData.put(name, p.inv);
		online.put(name, p);
		broadcast(fire(new PlayerJoinEvent(p, "§e" + name + " joined the game")).getJoinMessage());
		return p;
	}

	public void quit(Player p) {
		String message = fire(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game")).getQuitMessage();
		online.remove(p.getName());
		broadcast(message);
	}

	/** Writes a sign: the handlers may change the lines, and the sign keeps what they leave. */
	public Block sign(Player p, String... lines) {
		fire(new SignChangeEvent(lines));
		return new SignBlock(lines);
	}

	/** The victim dies, killed by killer (or null): its items drop, then it stays dead until respawned. */
	public PlayerDeathEvent die(Player victim, Player killer) {
		Online v = (Online) victim;
		v.killer = killer;
		v.dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack[] part : new ItemStack[][] {v.inv.slots, v.inv.armor}) {
			for (ItemStack i : part) {
				if (i != null) {
					drops.add(i);
				}
			}
		}
		// every player here dies holding 7 experience points
		PlayerDeathEvent e = fire(new PlayerDeathEvent(v, drops, 7, 7, v.name + (killer == null ? " died" : " was slain by " + killer.getName())));
		// Items and effects are emptied after every death here, whereas a server keeps the
		// inventory when the event asks it to.
		v.inv.slots = new ItemStack[36];
		v.inv.armor = new ItemStack[4];
		v.effects.clear();
		broadcast(e.getDeathMessage());
		return e;
	}

	/** Runs a command that plugin.yml declares through the plug-in's onCommand. */
	public boolean command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Names must match plugin.yml exactly, with no aliases or case folding, and a false result
		// prints nothing, where a server would show the usage text.
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static List<String> messages(Player p) {
		return ((Online) p).messages;
	}

	private void broadcast(String message) {
		if (message != null) {
			for (Player p : online.values()) {
				p.sendMessage(message);
			}
		}
	}

	private static class Task implements BukkitTask {
		final long due;
		final Runnable task;
		Task(long due, Runnable task) {
			this.due = due;
			this.task = task;
		}
	}

	private class Online implements Player {
		final String name;
		final Inv inv;
		final boolean playedBefore;
		final List<String> messages = new ArrayList<>();
		final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
		final Set<Player> hidden = new HashSet<>();
		Location location;
		Player killer;
		boolean dead;
		GameMode mode = GameMode.SURVIVAL;
		Online(String name, Location at, Inv inv, boolean playedBefore) {
			this.name = name;
			this.location = at;
			this.inv = inv;
			this.playedBefore = playedBefore;
		}
		public String getName() {
			return name;
		}
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[" + name + "] " + message);
		}
		public Player getKiller() {
			return killer;
		}
		public boolean isDead() {
			return dead;
		}
		public Player.Spigot spigot() {
			return new Player.Spigot() {
				@Override
				public void respawn() {
					// The player stays where it died, since this event has no respawn location,
					// whereas a server moves it to the location the event ends with.
					if (dead) {
						dead = false;
						fire(new PlayerRespawnEvent(Online.this));
					}
				}
			};
		}
		public boolean teleport(Location to) {
			// No teleport event fires here, unlike on a server.
			location = Objects.requireNonNull(to);
			return true;
		}
		public Location getLocation() {
			return location;
		}
		public void hidePlayer(Player p) {
			hidden.add(p);
		}
		public void showPlayer(Player p) {
			hidden.remove(p);
		}
		public boolean hasPlayedBefore() {
			return playedBefore;
		}
		public PlayerInventory getInventory() {
			return inv;
		}
		public GameMode getGameMode() {
			return mode;
		}
		public void setGameMode(GameMode mode) {
			this.mode = mode;
		}
		public Collection<PotionEffect> getActivePotionEffects() {
			return new ArrayList<>(effects.values());
		}
		public void removePotionEffect(PotionEffectType type) {
			effects.remove(type);
		}
		/** Like a server, refuses an effect of a type already active. */
		public boolean addPotionEffect(PotionEffect effect) {
			return effects.putIfAbsent(effect.getType(), effect) == null;
		}
		public void playEffect(Location at, Effect effect, int data) {
			System.out.println("[" + name + "] sees " + effect + " at " + at);
		}
	}

	private static class Inv implements PlayerInventory {
		ItemStack[] slots = new ItemStack[36], armor = new ItemStack[4];
		/** Empties the 36 slots; armour stays, as on a 1.8 server. */
		public void clear() {
			Arrays.fill(slots, null);
		}
		public ItemStack getItem(int index) {
			return slots[index];
		}
		public void setItem(int index, ItemStack item) {
			slots[index] = item;
		}
		public ItemStack getBoots() {
			return armor[0];
		}
		public ItemStack getLeggings() {
			return armor[1];
		}
		public ItemStack getChestplate() {
			return armor[2];
		}
		public ItemStack getHelmet() {
			return armor[3];
		}
		public void setBoots(ItemStack item) {
			armor[0] = item;
		}
		public void setLeggings(ItemStack item) {
			armor[1] = item;
		}
		public void setChestplate(ItemStack item) {
			armor[2] = item;
		}
		public void setHelmet(ItemStack item) {
			armor[3] = item;
		}
	}

	private static class Meta implements ItemMeta {
		String name;
		Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		public String getDisplayName() {
			return name;
		}
		public void setDisplayName(String name) {
			this.name = name;
		}
		public int getEnchantLevel(Enchantment e) {
			return enchants.getOrDefault(e, 0);
		}
		/** Every caller here lifts the level limits, so any level is taken. */
		public boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) {
			return !Objects.equals(enchants.put(Objects.requireNonNull(e), level), level);
		}
		@Override
		public Meta clone() {
			try {
				Meta copy = (Meta) super.clone();
				copy.enchants = new LinkedHashMap<>(enchants);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
		@Override
		public String toString() {
			return "'" + name + "'" + (enchants.isEmpty() ? "" : " " + enchants);
		}
	}

	private static class LeatherMeta extends Meta implements LeatherArmorMeta {
		Color color;
		public Color getColor() {
			return color;
		}
		public void setColor(Color color) {
			this.color = color;
		}
		@Override
		public String toString() {
			return super.toString() + (color == null ? "" : " " + color);
		}
	}

	private static class SignBlock implements Block, Sign {
		final String[] lines;
		SignBlock(String[] lines) {
			this.lines = lines;
		}
		/**
		 * The block is its own state, whereas a server returns a separate snapshot.
		 */
		public Sign getState() {
			return this;
		}
		public String getLine(int index) {
			return lines[index];
		}
	}
}
