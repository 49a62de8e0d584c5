/*
 * Plugin entry point: when enabled it prepares the history log file, registers the player and
 * block listeners, and starts a task that records each online player's location every server tick.
 * The history manager and space utilities are built with the plugin and handed to the listeners
 * through the two getters.
 */
package me.mali5263.alhAntiCheat;

import me.mali5263.alhAntiCheat.listeners.BlockListeners;
import me.mali5263.alhAntiCheat.listeners.PlayerListeners;
import me.mali5263.alhAntiCheat.utils.HistoryManager;
import me.mali5263.alhAntiCheat.utils.SpaceUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AlhAntiCheat extends JavaPlugin {
    private final HistoryManager historyManager = new HistoryManager(this);
    private final SpaceUtils spaceUtils = new SpaceUtils(this);

    @Override
    public void onEnable() {
        this.historyManager.setupLogFile();
        Bukkit.getPluginManager().registerEvents(new PlayerListeners(this), this);
        Bukkit.getPluginManager().registerEvents(new BlockListeners(this), this);

        Bukkit.getScheduler().runTaskTimer(this, () -> Bukkit.getOnlinePlayers().forEach(this.historyManager::recordLocation), 0L, 1L);
    }

    public HistoryManager getHistoryManager() {
        return this.historyManager;
    }

    public SpaceUtils getSpaceUtils() {
        return this.spaceUtils;
    }
}
