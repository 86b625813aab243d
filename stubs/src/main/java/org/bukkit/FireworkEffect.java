// Stand-in for the Bukkit 1.8 API type org.bukkit.FireworkEffect: only the members this plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One firework explosion: its colours and shape. Built with {@link #builder()}. */
public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final List<Color> colors;
    private final Type type;

    private FireworkEffect(List<Color> colors, Type type) {
        this.colors = Collections.unmodifiableList(new ArrayList<>(colors));
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FireworkEffect f && f.type == type && f.colors.equals(colors);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + colors.hashCode();
    }

    @Override
    public String toString() {
        return "FireworkEffect{" + type + ", colors=" + colors + "}";
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();
        private Type type = Type.BALL;

        Builder() {
        }

        /**
         * A null colour is added here; Bukkit rejects it with IllegalArgumentException.
         */
        public Builder withColor(Color... colors) {
            for (Color c : colors) {
                this.colors.add(c);
            }
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even with no colour, where Bukkit throws IllegalStateException.
         */
        public FireworkEffect build() {
            return new FireworkEffect(colors, type);
        }
    }
}
