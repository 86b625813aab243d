// Stand-in for the Bukkit 1.8 API type org.bukkit.potion.PotionEffect: only the members this plugin calls.
package org.bukkit.potion;

/** An effect of a type, a duration in ticks and an amplifier (0 = level I). */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect p && p.type == type && p.duration == duration && p.amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return (type.hashCode() * 31 + duration) * 31 + amplifier;
    }

    @Override
    public String toString() {
        return type.getName() + (amplifier > 0 ? "-" + amplifier : "") + ":" + duration + "t";
    }
}
