// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Two effects built alike are not equal in this stub, which keeps Object's equals, unlike Bukkit,
 * which compares their type, colours, fades, flicker and trail.
 */
public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final Type type;
    private final List<Color> colors;
    private final List<Color> fades;
    private final boolean flicker;
    private final boolean trail;

    private FireworkEffect(Builder b) {
        type = b.type;
        colors = b.colors;
        fades = b.fades;
        flicker = b.flicker;
        trail = b.trail;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + " " + colors + " fading " + fades + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fades = new ArrayList<>();
        private boolean flicker;
        private boolean trail;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFade(Color... colors) {
            fades.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Cannot make FireworkEffect without any color");
            }
            return new FireworkEffect(this);
        }
    }
}
