// Stand-in for Bukkit: NORTH is -z, SOUTH +z, EAST +x, WEST -x.
package org.bukkit.block;

public enum BlockFace { NORTH, EAST, SOUTH, WEST, UP, DOWN }
