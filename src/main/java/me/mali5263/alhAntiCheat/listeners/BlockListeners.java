/*
 * Cancels breaking any non-passable block when checkLoS, with lag compensation on, finds no recent
 * line of sight to it. Unlike a blocked interaction, a cancelled break adds nothing to the
 * violation score.
 */
package me.mali5263.alhAntiCheat.listeners;

import me.mali5263.alhAntiCheat.AlhAntiCheat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockListeners implements Listener {
    private final AlhAntiCheat plugin;

    public BlockListeners(AlhAntiCheat plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void checkBlockBreakPossibility(BlockBreakEvent event) {
        Player player = event.getPlayer();

        if (!event.getBlock().isPassable()) {
            if (!this.plugin.getSpaceUtils().checkLoS(player, event.getBlock(), true)) {
                event.setCancelled(true);
            }
        }
    }
}
