// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
    AIR, STONE, CHEST;

    public boolean isPassable() { return this == AIR; }
    public boolean isInteractable() { return this == CHEST; }
}
