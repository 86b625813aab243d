// Stand-in for the Bukkit 1.8 API type org.bukkit.Material: only the members this plugin calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** Materials the plugin names, with their legacy numeric ids and item stack sizes. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), TNT(46), CHEST(54), NETHER_FENCE(113), SKULL(144),
    IRON_AXE(258, 1), APPLE(260), BOW(261, 1), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266),
    IRON_SWORD(267, 1), WOOD_SWORD(268, 1), STONE_SWORD(272, 1), DIAMOND_SWORD(276, 1), DIAMOND_SPADE(277, 1),
    STICK(280), WOOD_HOE(290, 1), SEEDS(295), BREAD(297),
    LEATHER_HELMET(298, 1), LEATHER_CHESTPLATE(299, 1), LEATHER_LEGGINGS(300, 1), LEATHER_BOOTS(301, 1),
    CHAINMAIL_HELMET(302, 1), CHAINMAIL_CHESTPLATE(303, 1), CHAINMAIL_LEGGINGS(304, 1), CHAINMAIL_BOOTS(305, 1),
    IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1),
    DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1), DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1),
    GOLD_HELMET(314, 1), GOLD_CHESTPLATE(315, 1), GOLD_LEGGINGS(316, 1), GOLD_BOOTS(317, 1),
    PAINTING(321), GOLDEN_APPLE(322), BUCKET(325, 16), IRON_DOOR(330), REDSTONE(331), SNOW_BALL(332, 16),
    MILK_BUCKET(335, 1), PAPER(339), EGG(344, 16), COMPASS(345), SUGAR(353), COOKED_BEEF(364),
    ENDER_PEARL(368, 16), BLAZE_ROD(369), POTION(373, 1), BLAZE_POWDER(377), FIREBALL(385),
    WRITTEN_BOOK(387, 1), EMERALD(388), ITEM_FRAME(389), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401);

    /**
     * Only the constants listed here exist, so both getMaterial methods give null for other ids or
     * names that Bukkit 1.8 knows.
     */
    private static final Map<Integer, Material> BY_ID = new HashMap<>();
    static {
        for (Material m : values()) BY_ID.put(m.id, m);
    }

    private final int id;
    private final int maxStack;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStack) {
        this.id = id;
        this.maxStack = maxStack;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    /** The material with this legacy id, or null when unknown. */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    /** The material with exactly this name, or null. */
    public static Material getMaterial(String name) {
        if (name == null) return null;
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
