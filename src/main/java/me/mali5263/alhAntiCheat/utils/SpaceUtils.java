/*
 * Decides whether a player could have been looking at a block by replaying recent eye locations.
 * checkLoS casts a ray from each stored location, newest first. It accepts a direct hit, or, when
 * lag compensation is on, a hit whose face touches the target; isAdjacent supplies that face test.
 */
package me.mali5263.alhAntiCheat.utils;

import java.util.ArrayDeque;

import me.mali5263.alhAntiCheat.AlhAntiCheat;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;

public class SpaceUtils {
    private final AlhAntiCheat plugin;

    public SpaceUtils(AlhAntiCheat plugin) {
        this.plugin = plugin;
    }

    public boolean checkLoS(Player player, Block block, boolean lagCompensation) {
        ArrayDeque<Location> history = this.plugin.getHistoryManager().getPositionHistory().get(player.getUniqueId());

        // A player with no recorded positions is always treated as lacking line of sight.
        if (history == null) {
            return false;
        }

        for (Location pastLocation : history) {
            // Each ray reaches 6 blocks along its location's own facing, ignores fluids and passes
            // through passable blocks.
            RayTraceResult ray = player.getWorld().rayTraceBlocks(
                    pastLocation,
                    pastLocation.getDirection(),
                    6.0,
                    FluidCollisionMode.NEVER,
                    true
            );

            if (ray != null && ray.getHitBlock() != null) {
                Block hitBlock = ray.getHitBlock();

                if (hitBlock.equals(block)) {
                    return true;
                }

                // With lag compensation, a neighbouring block on the hit face also counts
                if (isAdjacent(hitBlock, block, ray.getHitBlockFace())) {
                    if (lagCompensation) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isAdjacent(Block block1, Block block2, BlockFace face) {
        int dx = Math.abs(block2.getX() - block1.getX());
        int dy = Math.abs(block2.getY() - block1.getY());
        int dz = Math.abs(block2.getZ() - block1.getZ());

        // Exactly one axis may differ, and only by one, so (0,64,0) and (0,65,0) pass while
        // diagonal or distant pairs fail.
        if (dx + dy + dz != 1) {
            return false;
        }

        // The target must lie on the side the face points to: a hit at y=64 with face UP accepts
        // y=65 but not y=63. Faces other than the six axis directions return false.
        switch (face) {
            case UP:    return block2.getY() > block1.getY();
            case DOWN:  return block2.getY() < block1.getY();
            case NORTH: return block2.getZ() < block1.getZ();
            case SOUTH: return block2.getZ() > block1.getZ();
            case EAST:  return block2.getX() > block1.getX();
            case WEST:  return block2.getX() < block1.getX();
            default:    return false;
        }
    }
}
