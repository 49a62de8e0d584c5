/*
 * Keeps each player's violation score in step with the log file and blocks right-clicks on blocks
 * out of sight. Joining loads the stored score into the shared static map, and each blocked
 * interaction adds one to it. Quitting writes the score out, then drops both the score and the
 * position history.
 */
package me.mali5263.alhAntiCheat.listeners;

import me.mali5263.alhAntiCheat.AlhAntiCheat;
import me.mali5263.alhAntiCheat.utils.HistoryManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListeners implements Listener {
    private final AlhAntiCheat plugin;

    public PlayerListeners(AlhAntiCheat plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // This must run before the removal below. saveViolation reads the score at call time, so
        // reversing the order would save 0.
        this.plugin.getHistoryManager().saveViolation(player);

        HistoryManager.violationLevels.remove(player.getUniqueId());
        this.plugin.getHistoryManager().getPositionHistory().remove(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock() != null) {
            if (event.getClickedBlock().getType().isInteractable()) {
                // Only non-passable interactable blocks are traced, and without lag compensation,
                // so the ray must hit the clicked block itself.
                if (!event.getClickedBlock().isPassable()) {
                    if (!this.plugin.getSpaceUtils().checkLoS(event.getPlayer(), event.getClickedBlock(), false)) {
                        event.setCancelled(true);
                        HistoryManager.violationLevels.put(event.getPlayer().getUniqueId(), HistoryManager.violationLevels.getOrDefault(event.getPlayer().getUniqueId(), 0) + 1);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        int savedScore = this.plugin.getHistoryManager().getStoredScore(player);

        // This overwrites any entry already in the map, and a player with no stored score starts
        // at 0.
        HistoryManager.violationLevels.put(player.getUniqueId(), savedScore);

        if (savedScore > 0) {
            this.plugin.getLogger().info("Loaded " + player.getName() + " with a cheat score of " + savedScore);
        }
    }
}
