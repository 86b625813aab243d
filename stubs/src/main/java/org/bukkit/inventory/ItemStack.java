// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.ItemStack: only the members this plugin calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * A stack of items: type, amount, durability (data value) and meta. Meta is stored as a private
 * copy; an empty meta counts as no meta.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta; // null or non-empty

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    /** @throws NullPointerException when type is null (e.g. an unknown id from Material.getMaterial) */
    public ItemStack(Material type, int amount, short durability) {
        // Keeps a null type; Bukkit 1.8 throws here, as it reads the type's id.
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        // Accepts null and leaves the meta as it is; Bukkit rejects null and converts the meta to
        // fit the new type.
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        // A null type throws here; Bukkit returns -1 instead.
        return type.getMaxStackSize();
    }

    /** A copy of the meta: BookMeta for WRITTEN_BOOK, SkullMeta for SKULL_ITEM, FireworkMeta for FIREWORK. */
    public ItemMeta getItemMeta() {
        // AIR gets a blank ItemMeta here; Bukkit's item factory gives null for it.
        return meta != null ? meta.clone() : newMeta(type);
    }

    /** Stores a copy of the meta (null or an empty meta clears it). */
    public boolean setItemMeta(ItemMeta itemMeta) {
        // Any meta class is stored and true returned; Bukkit returns false for meta that does not
        // fit the type.
        meta = itemMeta == null || isEmpty(itemMeta) ? null : itemMeta.clone();
        return true;
    }

    /** Same type, durability and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack other) {
        if (other == null) return false;
        if (other == this) return true;
        return type == other.type && durability == other.durability && Objects.equals(meta, other.meta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack other && amount == other.amount && isSimilar(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, meta);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage=" + durability : "")
                + (meta != null ? ", " + meta : "") + "}";
    }

    /** The YAML form: type, amount, damage (when non-zero) and meta (when present). */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        // Written even when it is 1; Bukkit leaves the amount out then.
        map.put("amount", amount);
        if (durability != 0) map.put("damage", (int) durability);
        if (meta != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (meta.getDisplayName() != null) m.put("display-name", meta.getDisplayName());
            if (meta.getLore() != null) m.put("lore", meta.getLore());
            if (!meta.getEnchants().isEmpty()) {
                Map<String, Object> ench = new LinkedHashMap<>();
                meta.getEnchants().forEach((e, level) -> ench.put(e.getName(), level));
                m.put("enchants", ench);
            }
            if (meta instanceof BookMeta book && !book.getPages().isEmpty()) m.put("pages", book.getPages());
            if (meta instanceof SkullMeta skull && skull.getOwner() != null) m.put("skull-owner", skull.getOwner());
            // A plain map of the fields above, without firework effects or power; Bukkit stores
            // the ItemMeta object itself.
            map.put("meta", m);
        }
        return map;
    }

    /** Rebuilds a stack from {@link #serialize()}'s map. */
    public static ItemStack deserialize(Map<String, Object> args) {
        Material type = Material.getMaterial(String.valueOf(args.get("type")));
        if (type == null) throw new IllegalArgumentException("Unknown material " + args.get("type"));
        int amount = args.get("amount") instanceof Number n ? n.intValue() : 1;
        short damage = args.get("damage") instanceof Number n ? n.shortValue() : 0;
        ItemStack stack = new ItemStack(type, amount, damage);
        if (args.get("meta") instanceof Map<?, ?> m) {
            ItemMeta im = stack.getItemMeta();
            if (m.get("display-name") != null) im.setDisplayName(m.get("display-name").toString());
            if (m.get("lore") instanceof List<?> lore) im.setLore(strings(lore));
            if (m.get("enchants") instanceof Map<?, ?> ench) {
                for (Map.Entry<?, ?> e : ench.entrySet()) {
                    Enchantment en = Enchantment.getByName(String.valueOf(e.getKey()));
                    if (en != null && e.getValue() instanceof Number level) im.addEnchant(en, level.intValue(), true);
                }
            }
            if (im instanceof BookMeta book && m.get("pages") instanceof List<?> pages) book.setPages(strings(pages));
            if (im instanceof SkullMeta skull && m.get("skull-owner") != null) skull.setOwner(m.get("skull-owner").toString());
            stack.setItemMeta(im);
        }
        return stack;
    }

    private static List<String> strings(List<?> list) {
        List<String> out = new ArrayList<>();
        for (Object o : list) out.add(String.valueOf(o));
        return out;
    }

    private static ItemMeta newMeta(Material type) {
        return switch (type) {
            case WRITTEN_BOOK -> new BookMeta();
            case SKULL_ITEM -> new SkullMeta();
            case FIREWORK -> new FireworkMeta();
            default -> new ItemMeta();
        };
    }

    private static boolean isEmpty(ItemMeta m) {
        ItemMeta blank = m instanceof BookMeta ? new BookMeta() : m instanceof SkullMeta ? new SkullMeta()
                : m instanceof FireworkMeta ? new FireworkMeta() : new ItemMeta();
        return m.getClass() == blank.getClass() && m.equals(blank);
    }
}
