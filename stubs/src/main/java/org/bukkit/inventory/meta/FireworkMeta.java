// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.meta.FireworkMeta: only the members this plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/** Meta of a FIREWORK (item or rocket entity): its effects and flight power. */
public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public FireworkMeta() {
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    public void setPower(int power) {
        // Unchecked here; Bukkit 1.8 rejects power below 0 or above 127.
        this.power = power;
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && power == ((FireworkMeta) o).power && effects.equals(((FireworkMeta) o).effects);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
    }

    @Override
    String extraToString() {
        return ", effects=" + effects + ", power=" + power;
    }
}
