// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return this.x; }
    public int getY() { return this.y; }
    public int getZ() { return this.z; }
    public Material getType() { return this.type; }
    public void setType(Material type) { this.type = type; }
    public boolean isPassable() { return this.type.isPassable(); }
}
