// Stand-in for the Bukkit 1.8 API type org.bukkit.block.Chest: only the members this plugin calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {

    Chest(Block block) {
        super(block);
    }

    /** The chest block's own 27-slot inventory (kept with the block until its type changes). */
    @Override
    public Inventory getInventory() {
        // Always 27 slots; Bukkit's 1.8 chest gives the combined 54-slot inventory when another
        // chest adjoins.
        if (block.chestInventory == null) {
            block.chestInventory = new Inventory(27, "Chest");
        }
        return block.chestInventory;
    }
}
