// Stand-in for the Bukkit 1.8 API type org.bukkit.Color: only the members this plugin calls.
package org.bukkit;

/** An RGB colour (used by firework effects). */
public final class Color {
    public static final Color WHITE = fromRGB(255, 255, 255);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color GREEN = fromRGB(0, 128, 0);
    public static final Color BLUE = fromRGB(0, 0, 255);
    public static final Color YELLOW = fromRGB(255, 255, 0);
    public static final Color AQUA = fromRGB(0, 255, 255);
    public static final Color FUCHSIA = fromRGB(255, 0, 255);
    public static final Color ORANGE = fromRGB(255, 165, 0);

    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No range check here; Bukkit throws IllegalArgumentException for a component outside 0 to
     * 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.red == red && c.green == green && c.blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        return "Color:[rgb0x" + String.format("%06X", hashCode()) + "]";
    }
}
