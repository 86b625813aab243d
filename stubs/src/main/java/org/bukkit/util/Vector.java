// Stand-in for the Bukkit 1.8 API type org.bukkit.util.Vector: only the members this plugin and the host call.
package org.bukkit.util;

public class Vector implements Cloneable {
    private double x, y, z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public Vector setY(double y) { this.y = y; return this; }

    public Vector multiply(double m) {
        x *= m; y *= m; z *= m;
        return this;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero vector stays zero here, whereas Bukkit's divides by the zero length and gives NaN
     * components.
     */
    public Vector normalize() {
        double length = length();
        if (length != 0) {
            x /= length; y /= length; z /= length;
        }
        return this;
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }

    /**
     * Components must match exactly here, whereas Bukkit's equals allows a small epsilon.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Vector v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
