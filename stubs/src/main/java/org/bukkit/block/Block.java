// Stand-in for the Bukkit 1.8 API type org.bukkit.block.Block: only the members this plugin and the host call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

/** One block of a world; the world keeps one Block object per coordinate. */
public class Block {
    private final World world;
    private final int x, y, z;
    private Material type;
    private byte data;
    // Per-type state, dropped when the type changes.
    Inventory chestInventory;
    String skullOwner;
    BlockFace skullRotation = BlockFace.NORTH;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() { return type; }

    public int getTypeId() { return type.getId(); }

    public byte getData() { return data; }

    public void setData(byte data) { this.data = data; }

    /** Changes the type; data and the type's state (chest contents, skull owner) are reset when it differs. */
    public void setType(Material type) {
        if (type != this.type) {
            this.type = type;
            this.data = 0;
            chestInventory = null;
            skullOwner = null;
            skullRotation = BlockFace.NORTH;
        }
    }

    /** A snapshot: Chest for CHEST blocks, Skull for SKULL blocks, else a plain BlockState. */
    public BlockState getState() {
        if (type == Material.CHEST) {
            return new Chest(this);
        }
        if (type == Material.SKULL) {
            return new Skull(this);
        }
        return new BlockState(this);
    }

    @Override
    public String toString() {
        return "Block{" + world.getName() + "," + x + "," + y + "," + z + "," + type + ":" + data + "}";
    }
}
