// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.InventoryHolder: only the members this plugin calls.
package org.bukkit.inventory;

/** Something that owns an inventory (a player, a chest). */
public interface InventoryHolder {
    Inventory getInventory();
}
