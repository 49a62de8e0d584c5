// Stand-in for Bukkit; immutable.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z, Vector direction) {
    public Vector getDirection() { return this.direction; }
    /**
     * Returns this same object, unlike Bukkit, which returns a copy.
     */
    public Location clone() { return this; }
}
