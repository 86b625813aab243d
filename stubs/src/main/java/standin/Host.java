// Stand-in (host, not Bukkit API): drives the in-memory Bukkit 1.8 server the way players and the world would.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One per test or run: each call fires the event the plugin listens for and then does what the server would do
 * with its outcome. What reaches a player is printed as "[Name] chat: ...", "[Name] title: T / S" and so on.
 */
public class Host {
    private final Server server;
    private final MemoryEconomy economy = new MemoryEconomy();
    private final Map<String, Player> lastLogin = new HashMap<>();

    private Host(File serverDir) {
        this.server = new Server(new File(serverDir, "plugins"));
    }

    /**
     * A new server (world "world", whitelist off, 16 max players) set as Bukkit's server, with a MemoryEconomy
     * registered as the Vault Economy provider and the plugin "HolographicDisplays" loaded and enabled.
     * Plugins' data folders are <serverDir>/plugins/<name>/.
     */
    public static Host start(File serverDir) {
        Host host = new Host(serverDir);
        Bukkit.setServer(host.server);
        host.server.getServicesManager().register(Economy.class, host.economy, null, ServicePriority.Normal);
        HolographicDisplaysAPI.holograms().clear();
        host.enable(HolographicDisplaysPlugin.class,
                new PluginDescriptionFile("HolographicDisplays", "1.0", HolographicDisplaysPlugin.class.getName()));
        return host;
    }

    // ---- plugins ----

    /** Loads a plugin jar (PluginManager.loadPlugin) and enables it. */
    public Plugin load(File jar) {
        Plugin plugin = server.getPluginManager().loadPlugin(jar);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    /** Loads the plugin whose plugin.yml (and config.yml defaults) are resources on the class path; enables it. */
    public Plugin loadFromClasspath() {
        ClassLoader loader = Host.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("No plugin.yml on the class path");
            }
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            return enable(Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class), description);
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot load the plugin from the class path", e);
        }
    }

    private Plugin enable(Class<? extends JavaPlugin> main, PluginDescriptionFile description) {
        Plugin plugin = server.getPluginManager().createPlugin(main, description, null);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    // ---- players ----

    /**
     * A player logs in: KICK_WHITELIST while the whitelist is on, KICK_FULL when the server is full, else ALLOWED;
     * PlayerLoginEvent decides. Refused: prints the kick and returns null. Allowed: the player is online at the
     * world's spawn, PlayerJoinEvent fires and its join message (if any) is broadcast. A new Player object per login
     * (one already online with that name is kicked first), carrying the inventory, armour, level and potion effects
     * that name had at its last login's end, as a server keeps player data.
     */
    public Player join(String name) {
        Player already = player(name);
        if (already != null) {
            already.kickPlayer("Joined again elsewhere");
        }
        Player player = new CraftPlayer(name, world().getSpawnLocation());
        Player before = lastLogin.get(name);
        if (before != null) {
            player.getInventory().setContents(before.getInventory().getContents());
            player.getInventory().setArmorContents(before.getInventory().getArmorContents());
            player.setLevel(before.getLevel());
            before.getActivePotionEffects().forEach(player::addPotionEffect);
        }
        PlayerLoginEvent.Result result = PlayerLoginEvent.Result.ALLOWED;
        String message = "";
        if (server.hasWhitelist()) {
            result = PlayerLoginEvent.Result.KICK_WHITELIST;
            message = "Whitelist on: not let in";
        } else if (server.getOnlinePlayers().size() >= server.getMaxPlayers()) {
            result = PlayerLoginEvent.Result.KICK_FULL;
            message = "No free slot";
        }
        PlayerLoginEvent login = new PlayerLoginEvent(player, result, message);
        server.getPluginManager().callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            server.setLastKickMessage(login.getKickMessage());
            System.out.println("[" + name + "] kicked: " + login.getKickMessage());
            return null;
        }
        server.addOnline(player);
        lastLogin.put(name, player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
        server.getPluginManager().callEvent(join);
        if (join.getJoinMessage() != null) {
            server.broadcastMessage(join.getJoinMessage());
        }
        return player;
    }

    /** The player leaves: PlayerQuitEvent, off the online list, its quit message (if any) broadcast. */
    public void quit(Player player) {
        server.disconnect(player, null);
    }

    /**
     * Runs a typed command ("/dj reload" or "dj reload") through the plugins' plugin.yml names and aliases. On false
     * the command's usage is sent to the sender. Returns what onCommand returned (false for an unknown command).
     */
    public boolean command(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            if (!plugin.isEnabled()) {
                continue;
            }
            for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getCommands().entrySet()) {
                List<String> aliases = new ArrayList<>();
                Object a = e.getValue().get("aliases");
                if (a instanceof List<?> list) {
                    list.forEach(x -> aliases.add(String.valueOf(x)));
                } else if (a != null) {
                    aliases.add(String.valueOf(a));
                }
                if (!e.getKey().equalsIgnoreCase(label) && aliases.stream().noneMatch(label::equalsIgnoreCase)) {
                    continue;
                }
                Object usage = e.getValue().get("usage");
                Command command = new Command(e.getKey(), usage == null ? "/<command>" : String.valueOf(usage));
                boolean handled;
                try {
                    handled = plugin.onCommand(sender, command, label, args);
                } catch (Throwable t) {
                    System.err.println("/" + label + " failed in " + plugin.getName() + ":");
                    t.printStackTrace();
                    // Bukkit answers a command that throws with its internal-error message instead
                    // of this one.
                    sender.sendMessage("§cThat command failed");
                    return false;
                }
                if (!handled && !command.getUsage().isEmpty()) {
                    for (String usageLine : command.getUsage().replace("<command>", label).split("\n")) {
                        sender.sendMessage(usageLine);
                    }
                }
                return handled;
            }
        }
        // Bukkit 1.8 answers an unknown command with its "Unknown command" help hint instead.
        sender.sendMessage("No such command");
        return false;
    }

    /**
     * The player clicks a raw slot of the open window (its own inventory when none is open): from the window's size
     * on, the player's own inventory below it (its slots 9-35, then the hotbar 0-8); OUTSIDE, outside the window.
     * InventoryClickEvent with the item in that slot (an AIR stack for an empty slot, null outside). Unless cancelled
     * the item is taken out onto the cursor. Returns !cancelled.
     */
    public boolean click(Player player, int slot) {
        Inventory window = player.getOpenWindow() != null ? player.getOpenWindow() : player.getInventory();
        Inventory clicked = slot < window.getSize() ? window : player.getInventory();
        int index = slot < window.getSize() ? slot : (slot - window.getSize() + 9) % 36;
        ItemStack current = slot == OUTSIDE ? null : clicked.getItem(index) != null ? clicked.getItem(index) : new ItemStack(Material.AIR);
        InventoryClickEvent event = new InventoryClickEvent(player, window, slot, current);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        // Every click takes the whole stack onto the cursor as a plain pick-up; a real server acts
        // by click type (shift, right, number key, drop).
        if (current != null && current.getType() != Material.AIR) {
            clicked.setItem(index, null);
            player.setItemOnCursor(current);
        }
        return true;
    }

    /** The raw slot of a click outside the window. */
    public static final int OUTSIDE = -999;

    /** The player right-clicks the entity: PlayerInteractEntityEvent. Returns !cancelled. */
    public boolean rightClickEntity(Player player, Entity entity) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
        server.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    public boolean rightClickAir(Player player) {
        return interact(player, Action.RIGHT_CLICK_AIR, null);
    }

    public boolean rightClickBlock(Player player, Block block) {
        return interact(player, Action.RIGHT_CLICK_BLOCK, block);
    }

    public boolean leftClickAir(Player player) {
        return interact(player, Action.LEFT_CLICK_AIR, null);
    }

    /** The player steps on the block (Action.PHYSICAL). */
    public boolean physical(Player player, Block block) {
        return interact(player, Action.PHYSICAL, block);
    }

    /** PlayerInteractEvent with the held item (null for an empty hand). Returns !cancelled. */
    private boolean interact(Player player, Action action, Block block) {
        ItemStack held = player.getInventory().getItem(player.getInventory().getHeldItemSlot());
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
        server.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    /**
     * PlayerMoveEvent from where the player is to `to`. A teleport during the event wins (the player stays where
     * teleported); else if cancelled the player stays; else moves to the event's destination. Returns true if moved.
     */
    public boolean move(Player player, Location to) {
        int teleports = player.getTeleportCount();
        PlayerMoveEvent event = new PlayerMoveEvent(player, to.clone());
        server.getPluginManager().callEvent(event);
        if (player.getTeleportCount() != teleports || event.isCancelled()) {
            return false;
        }
        player.teleport(event.getTo());
        return true;
    }

    /** Double-tap of jump: only when flight is allowed; PlayerToggleFlightEvent; unless cancelled flying toggles. */
    public boolean toggleFlight(Player player) {
        if (!player.getAllowFlight()) {
            return false;
        }
        PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(player, !player.isFlying());
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        player.setFlying(event.isFlying());
        return true;
    }

    /** EntityDamageEvent; unless cancelled health falls by the event's damage; at 0 the entity dies. Returns !cancelled. */
    public boolean damage(Entity victim, DamageCause cause, double amount) {
        EntityDamageEvent event = new EntityDamageEvent(victim, cause, amount);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        hurt(victim, event.getDamage(), null);
        return true;
    }

    /**
     * EntityDamageByEntityEvent (ENTITY_ATTACK, or PROJECTILE for a projectile damager); unless cancelled health falls;
     * at 0 a player dies with the damager (or the projectile's shooter) as killer if that is a player.
     */
    public boolean damageBy(Entity victim, Entity damager, double amount) {
        // A TNTPrimed damager also gets ENTITY_ATTACK here, where a real server uses
        // ENTITY_EXPLOSION.
        DamageCause cause = damager instanceof Projectile ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK;
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, cause, amount);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        Entity source = damager instanceof Projectile p && p.getShooter() != null ? p.getShooter() : damager;
        hurt(victim, event.getDamage(), source instanceof Player killer ? killer : null);
        return true;
    }

    private void hurt(Entity victim, double damage, Player killer) {
        if (!(victim instanceof LivingEntity living) || living.isDead()) {
            return;
        }
        // The event's raw damage is applied and health is capped at 20; a real server also reduces
        // damage for armour and uses the entity's own max health.
        living.setHealth(Math.max(0, Math.min(20, living.getHealth() - damage)));
        if (living.getHealth() > 0) {
            return;
        }
        if (living instanceof Player player) {
            kill(player, killer);
        } else {
            living.setKiller(killer);
            // Drops start empty, so a mob leaves nothing unless a listener adds to the list; a
            // real server fills in the mob's loot.
            EntityDeathEvent event = new EntityDeathEvent(living, new ArrayList<>());
            server.getPluginManager().callEvent(event);
            for (ItemStack drop : event.getDrops()) {
                living.getWorld().dropItemNaturally(living.getLocation(), drop);
            }
            living.remove();
        }
    }

    /**
     * The player dies: killer set, PlayerDeathEvent (drops = inventory and armour stacks, message "<name> died").
     * Then a non-null death message is broadcast; unless keepInventory the drops fall as Item entities and the
     * inventory and armour are emptied; the player is dead (see respawn). Nothing happens to a player already dead.
     */
    public void kill(Player player, Player killer) {
        if (player.isDead()) {
            return;
        }
        player.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack s : player.getInventory().getContents()) {
            if (s != null && s.getType() != Material.AIR) {
                drops.add(s);
            }
        }
        for (ItemStack s : player.getInventory().getArmorContents()) {
            if (s != null && s.getType() != Material.AIR) {
                drops.add(s);
            }
        }
        player.setHealth(0);
        PlayerDeathEvent event = new PlayerDeathEvent(player, drops, player.getName() + " died");
        server.getPluginManager().callEvent(event);
        if (event.getDeathMessage() != null) {
            server.broadcastMessage(event.getDeathMessage());
        }
        if (!event.getKeepInventory()) {
            for (ItemStack drop : event.getDrops()) {
                player.getWorld().dropItemNaturally(player.getLocation(), drop);
            }
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
        }
        player.setDead(true);
    }

    /** PlayerRespawnEvent (at the world spawn); then health 20, alive, teleported to the event's respawn location. */
    public void respawn(Player player) {
        // Always the world spawn; a real server uses the player's bed spawn when it has one.
        PlayerRespawnEvent event = new PlayerRespawnEvent(player, world().getSpawnLocation());
        server.getPluginManager().callEvent(event);
        player.setHealth(20);
        player.setDead(false);
        player.teleport(event.getRespawnLocation());
    }

    /** BlockBreakEvent; unless cancelled the block becomes AIR. Returns !cancelled. */
    public boolean breakBlock(Player player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        block.setType(Material.AIR);
        return true;
    }

    /** The block gets the type, BlockPlaceEvent fires; if cancelled the block goes back to what it was. Returns !cancelled. */
    public boolean placeBlock(Player player, Block block, Material type) {
        Material oldType = block.getType();
        byte oldData = block.getData();
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            block.setType(oldType);
            block.setData(oldData);
            return false;
        }
        return true;
    }

    /** The projectile hits something: ProjectileHitEvent, then it is removed. */
    public void land(Projectile projectile) {
        server.getPluginManager().callEvent(new ProjectileHitEvent(projectile));
        // Every projectile is removed after the hit, while on a real server arrows stay stuck
        // where they land.
        projectile.remove();
    }

    /**
     * An explosion (e.g. a TNTPrimed going off; a TNTPrimed source is removed): recorded in the world's explosions,
     * EntityExplodeEvent with the non-AIR blocks within `power`; unless cancelled the blocks left in its list become
     * AIR. Returns !cancelled.
     */
    public boolean explode(Location location, Entity source, float power) {
        World world = location.getWorld() != null ? location.getWorld() : world();
        boolean done = world.explode(location, source, power, false, true);
        if (source instanceof TNTPrimed) {
            source.remove();
        }
        return done;
    }

    /** A server list ping: ServerListPingEvent (MOTD "Stand-in server" unless set); returns the event's MOTD. */
    public String ping() {
        ServerListPingEvent event = new ServerListPingEvent(server.getMotd());
        server.getPluginManager().callEvent(event);
        return event.getMotd();
    }

    /** Advances the scheduler n ticks (20 ticks = 1 second); due tasks run in id order. */
    public void tick(int n) {
        server.getScheduler().tick(n);
    }

    /** Puts the stack into the player's inventory (addItem); returns what did not fit. */
    public HashMap<Integer, ItemStack> give(Player player, ItemStack item) {
        return player.getInventory().addItem(item);
    }

    /** The player holds hotbar slot 0-8. */
    public void hold(Player player, int slot) {
        player.getInventory().setHeldItemSlot(slot);
    }

    public void grant(Player player, String permission) {
        player.grant(permission);
    }

    public void setBalance(String name, double amount) {
        economy.setBalance(name, amount);
    }

    public MemoryEconomy economy() {
        return economy;
    }

    public Server server() {
        return server;
    }

    /** The world "world". */
    public World world() {
        return server.getWorld("world");
    }

    /** Another flat world (e.g. a game map in its own world). */
    public World createWorld(String name) {
        return server.createWorld(name);
    }

    /** The online player of that name, or null. */
    public Player player(String name) {
        for (Player p : server.getOnlinePlayers()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** The message of the last kick or refused login, or null. */
    public String lastKickMessage() {
        return server.getLastKickMessage();
    }
}
