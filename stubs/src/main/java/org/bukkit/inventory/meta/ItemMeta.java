// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.meta.ItemMeta: only the members this plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/** Display name, lore and enchantments of an item. ItemStack hands out and stores copies. */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public ItemMeta() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    /** A copy of the lore, or null when there is none. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    /** Stores a copy; null or an empty list removes the lore. */
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    /** @return true when the enchantment or its level changed */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // The flag is not read and every level is stored; Bukkit 1.8 refuses an out-of-range level
        // unless the flag is true.
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    /** An unmodifiable copy of the enchantments and their levels. */
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchants));
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.enchants = new LinkedHashMap<>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        ItemMeta m = (ItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), displayName, lore, enchants);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{display-name=" + displayName + ", lore=" + lore + ", enchants=" + enchants + extraToString() + "}";
    }

    String extraToString() {
        return "";
    }
}
