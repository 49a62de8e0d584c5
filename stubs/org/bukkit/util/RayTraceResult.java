// Stand-in for Bukkit.
package org.bukkit.util;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public record RayTraceResult(Block hitBlock, BlockFace hitBlockFace) {
    public Block getHitBlock() { return this.hitBlock; }
    public BlockFace getHitBlockFace() { return this.hitBlockFace; }
}
