// Stand-in for Bukkit.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(double x, double y, double z) {
        int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
        return this.blocks.computeIfAbsent(List.of(bx, by, bz), k -> new Block(bx, by, bz));
    }

    // The hit face is the side facing the block the ray came from.
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance, FluidCollisionMode fluidMode, boolean ignorePassable) {
        Block last = getBlockAt(start.x(), start.y(), start.z());
        // Samples the ray every 0.01 blocks instead of Bukkit's exact trace, ignores fluidMode and
        // always skips passable blocks whatever ignorePassable says.
        for (double d = 0; d <= maxDistance; d += 0.01) {
            Block block = getBlockAt(start.x() + direction.x() * d, start.y() + direction.y() * d, start.z() + direction.z() * d);
            if (!block.isPassable()) {
                int dx = block.getX() - last.getX(), dy = block.getY() - last.getY();
                return new RayTraceResult(block, dx != 0 ? (dx > 0 ? BlockFace.WEST : BlockFace.EAST)
                        : dy != 0 ? (dy > 0 ? BlockFace.DOWN : BlockFace.UP) : block.getZ() > last.getZ() ? BlockFace.NORTH : BlockFace.SOUTH);
            }
            last = block;
        }
        return null;
    }
}
