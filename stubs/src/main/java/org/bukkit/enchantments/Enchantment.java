// Stand-in for the Bukkit 1.8 API type org.bukkit.enchantments.Enchantment: only the members this plugin calls.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

/** The enchantments the plugin puts on items. */
public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    /** The enchantment with this name, or null (used when items are read back from YAML). */
    public static Enchantment getByName(String name) {
        // Only the three names above resolve; other Bukkit names such as DURABILITY give null
        // here.
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
