// Stand-in for the Bukkit 1.8 API type org.bukkit.World: a flat in-memory world, only the members this plugin and the host call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class World {
    /** An explosion that happened (createExplosion or the host's explode). */
    public record Explosion(Location location, float power, boolean setFire) {
    }

    /** A lightning strike; effectOnly for strikeLightningEffect. */
    public record Lightning(Location location, boolean effectOnly) {
    }

    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private final List<Lightning> lightning = new ArrayList<>();
    private final List<Effect> effects = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    // ---- blocks: solid ground below y 64 (GRASS at 63, STONE under it), AIR from 64 up, unless set ----

    private static Material ground(int y) {
        return y >= 64 ? Material.AIR : y == 63 ? Material.GRASS : Material.STONE;
    }

    /** The type at a coordinate, without creating a Block object. */
    private Material typeAt(int x, int y, int z) {
        Block b = blocks.get(List.of(x, y, z));
        return b == null ? ground(y) : b.getType();
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z, ground(y)));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** As on a 1.8 server: the block above the highest non-AIR block of the column (y 0 when the column is all air). */
    public Block getHighestBlockAt(int x, int z) {
        int top = 255;
        for (List<Integer> k : blocks.keySet()) {
            if (k.get(0) == x && k.get(2) == z) {
                top = Math.max(top, k.get(1));
            }
        }
        for (int y = top; y > 0; y--) {
            if (typeAt(x, y, z) != Material.AIR) {
                return getBlockAt(x, y + 1, z);
            }
        }
        return getBlockAt(x, 0, z);
    }

    public Block getHighestBlockAt(Location location) {
        return getHighestBlockAt(location.getBlockX(), location.getBlockZ());
    }

    // ---- entities ----

    /** Every entity in this world, players included (a snapshot). */
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>(entities);
        list.addAll(getPlayers());
        return list;
    }

    /** The online players in this world. */
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        if (Bukkit.getServer() != null) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p.getWorld() == this) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    /** Creates an entity of the class (it needs a public constructor taking a Location) and adds it here. */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        Location at = new Location(this, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        T entity;
        try {
            entity = type.getConstructor(Location.class).newInstance(at);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn entity of type " + type.getName(), e);
        }
        entities.add(entity);
        return entity;
    }

    /** Takes a removed entity out of the world (called by Entity.remove). */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = spawn(location, Item.class);
        drop.setItemStack(item.clone());
        return drop;
    }

    /**
     * Drops at the exact location, where Bukkit adds a small random offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    // ---- recorded happenings ----

    public void strikeLightning(Location location) {
        // Returns nothing and only records, where Bukkit spawns a strike and returns it.
        lightning.add(new Lightning(location.clone(), false));
    }

    public void strikeLightningEffect(Location location) {
        lightning.add(new Lightning(location.clone(), true));
    }

    public void playEffect(Location location, Effect effect, int data) {
        // Only the effect is kept and the location and data are ignored, where Bukkit shows it to
        // nearby players.
        effects.add(effect);
    }

    public boolean createExplosion(Location location, float power) {
        return explode(location, null, power, false, true);
    }

    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        return explode(new Location(this, x, y, z), null, power, setFire, breakBlocks);
    }

    /**
     * Records the explosion and fires EntityExplodeEvent with the non-AIR blocks whose centre is within
     * `power` of the location; unless cancelled, and when breakBlocks, the blocks left in its list become AIR.
     * Returns false when the event was cancelled. (Also used by the host's explode.)
     */
    public boolean explode(Location location, Entity source, float power, boolean setFire, boolean breakBlocks) {
        // Entities take no damage and nothing is set alight, unlike a real explosion.
        Location at = new Location(this, location.getX(), location.getY(), location.getZ());
        explosions.add(new Explosion(at.clone(), power, setFire));
        List<Block> inRange = new ArrayList<>();
        int r = (int) Math.ceil(power);
        for (int x = at.getBlockX() - r; x <= at.getBlockX() + r; x++) {
            for (int y = at.getBlockY() - r; y <= at.getBlockY() + r; y++) {
                for (int z = at.getBlockZ() - r; z <= at.getBlockZ() + r; z++) {
                    double dx = x + 0.5 - at.getX(), dy = y + 0.5 - at.getY(), dz = z + 0.5 - at.getZ();
                    if (dx * dx + dy * dy + dz * dz <= power * power && typeAt(x, y, z) != Material.AIR) {
                        inRange.add(getBlockAt(x, y, z));
                    }
                }
            }
        }
        EntityExplodeEvent event = new EntityExplodeEvent(source, inRange);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        if (breakBlocks) {
            for (Block b : event.blockList()) {
                b.setType(Material.AIR);
            }
        }
        return true;
    }

    /** Explosions so far, in order. */
    public List<Explosion> getExplosions() { return explosions; }

    /** Lightning strikes and lightning effects so far, in order. */
    public List<Lightning> getLightning() { return lightning; }

    /** Effects played in this world (World.playEffect), in order. */
    public List<Effect> getEffects() { return effects; }

    @Override
    public String toString() {
        return "World{" + name + "}";
    }
}
