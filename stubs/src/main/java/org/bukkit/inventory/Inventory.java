// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.Inventory: only the members this plugin calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/**
 * A fixed number of slots holding item stacks (null = empty; an AIR-typed stack also counts as
 * empty). Stacks given to setItem/addItem are copied; getItem returns the stored stack itself.
 */
public class Inventory {
    private final String title;
    private final ItemStack[] slots;

    public Inventory(int size, String title) {
        // Any size is taken here, whereas Bukkit.createInventory rejects a size that is not a
        // multiple of 9.
        this.title = title;
        this.slots = new ItemStack[size];
    }

    /** The title (Bukkit 1.8 returns the title as the name). */
    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    /** The stored stack (not a copy), or null when the slot is empty. */
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return isEmpty(item) ? null : item;
    }

    /** Stores a copy of the stack; null or AIR empties the slot. */
    public void setItem(int index, ItemStack item) {
        slots[index] = isEmpty(item) ? null : item.clone();
    }

    /**
     * Adds the stacks: first onto similar stacks up to the max stack size, then into the first
     * empty slots. @return what did not fit, keyed by argument index
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int left = item.getAmount();
            int max = item.getMaxStackSize();
            for (int s = 0; s < slots.length && left > 0; s++) {
                ItemStack slot = slots[s];
                if (!isEmpty(slot) && slot.isSimilar(item) && slot.getAmount() < max) {
                    int moved = Math.min(left, max - slot.getAmount());
                    slot.setAmount(slot.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int s = 0; s < slots.length && left > 0; s++) {
                if (isEmpty(slots[s])) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(left, max));
                    slots[s] = put;
                    left -= put.getAmount();
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /**
     * Takes each stack's amount from similar stacks (same type, durability, meta) in slot order;
     * slots that reach 0 become empty. @return what could not be removed, keyed by argument index
     */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int left = item.getAmount();
            for (int s = 0; s < slots.length && left > 0; s++) {
                ItemStack slot = slots[s];
                if (!isEmpty(slot) && slot.isSimilar(item)) {
                    int taken = Math.min(left, slot.getAmount());
                    left -= taken;
                    if (taken >= slot.getAmount()) slots[s] = null;
                    else slot.setAmount(slot.getAmount() - taken);
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** Whether any slot holds this material (AIR never matches). */
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    /** Whether the stacks of this material add up to at least amount. */
    public boolean contains(Material material, int amount) {
        if (amount <= 0) return true;
        int total = 0;
        for (ItemStack slot : slots) {
            if (!isEmpty(slot) && slot.getType() == material) total += slot.getAmount();
        }
        return total >= amount;
    }

    /** The first slot holding this material, or -1. */
    public int first(Material material) {
        for (int s = 0; s < slots.length; s++) {
            if (!isEmpty(slots[s]) && slots[s].getType() == material) return s;
        }
        return -1;
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    /** A copy of the slot array (the stacks themselves, null for empty slots). */
    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[slots.length];
        for (int s = 0; s < slots.length; s++) out[s] = getItem(s);
        return out;
    }

    /** Replaces every slot with copies of the given stacks; missing entries empty the slot. */
    public void setContents(ItemStack[] items) {
        // Entries beyond the size are ignored here, whereas Bukkit throws IllegalArgumentException
        // when the array is longer than the inventory.
        for (int s = 0; s < slots.length; s++) setItem(s, s < items.length ? items[s] : null);
    }

    static boolean isEmpty(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title=" + title + ", contents=" + Arrays.toString(getContents()) + "}";
    }
}
