// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.HumanEntity: only the members this plugin and the host call.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private final Set<String> permissions = new HashSet<>();
    private Inventory openWindow;
    private ItemStack cursor;

    protected HumanEntity(String name, Location location, UUID uniqueId) {
        super(location, uniqueId);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The stack in the held slot (a new AIR stack when the slot is empty). */
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Ops have every permission; others those the host granted. Case does not count, as on a server. */
    public boolean hasPermission(String permission) {
        // Ops get every node here; on Bukkit a node declared default false is not given to ops.
        return op || permissions.contains(permission.toLowerCase(Locale.ROOT));
    }

    /** Host's: grants a permission. */
    public void grant(String permission) {
        permissions.add(permission.toLowerCase(Locale.ROOT));
    }

    /** Opens the window (printed); it stays the open window until closeInventory or another one opens. */
    public void openInventory(Inventory inventory) {
        openWindow = inventory;
        System.out.println("[" + name + "] opened window: " + inventory.getTitle());
    }

    public void closeInventory() {
        if (openWindow != null) {
            System.out.println("[" + name + "] closed window: " + openWindow.getTitle());
            openWindow = null;
        }
    }

    /** The open window (null when none). Not Bukkit API: for the host and tests. */
    public Inventory getOpenWindow() {
        return openWindow;
    }

    /** What the player holds on the cursor (taken out of a window by a click), or null. */
    public ItemStack getItemOnCursor() {
        // Null when nothing is held; Bukkit gives an AIR stack instead.
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }
}
