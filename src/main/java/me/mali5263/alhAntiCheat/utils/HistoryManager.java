/*
 * Holds two kinds of per-player state: violation scores and a short queue of recent eye locations
 * used for line-of-sight checks. Scores live in a public static map and are persisted under
 * "scores.<uuid>" in logs.yml. setupLogFile must run before saveViolation or getStoredScore, since
 * both lock and use the loaded configuration. Writes happen on an async task and reads on the
 * caller's thread, and both synchronize on the same configuration object.
 */
package me.mali5263.alhAntiCheat.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.mali5263.alhAntiCheat.AlhAntiCheat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HistoryManager {
    private final AlhAntiCheat plugin;

    public HistoryManager(AlhAntiCheat plugin) {
        this.plugin = plugin;
    }

    private File logFile;
    private FileConfiguration logConfig;
    public static HashMap<UUID, Integer> violationLevels = new HashMap<>();

    public void setupLogFile() {
        if (!this.plugin.getDataFolder().exists()) {
            this.plugin.getDataFolder().mkdir();
        }
        this.logFile = new File(this.plugin.getDataFolder(), "logs.yml");
        if (!this.logFile.exists()) {
            try {
                this.logFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        this.logConfig = YamlConfiguration.loadConfiguration(logFile);
    }

    public void saveViolation(Player player) {
        UUID uuid = player.getUniqueId();
        // The score is read now, on the calling thread, because callers may remove the map entry
        // right after this returns. A missing entry saves 0.
        int scoreToSave = violationLevels.getOrDefault(uuid, 0);

        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String uuidStr = uuid.toString();
            synchronized (logConfig) {
                logConfig.set("scores." + uuidStr, scoreToSave);
                try {
                    logConfig.save(logFile);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public int getStoredScore(Player player) {
        String uuid = player.getUniqueId().toString();
        synchronized (this.logConfig) {
            // A player with no saved entry gets 0.
            return this.logConfig.getInt("scores." + uuid, 0);
        }
    }


    private final Map<UUID, ArrayDeque<Location>> positionHistory = new HashMap<>();

    public void recordLocation(Player player) {
        UUID uuid = player.getUniqueId();
        ArrayDeque<Location> history = positionHistory.computeIfAbsent(uuid, k -> new ArrayDeque<>());

        // The newest location goes to the front, so iteration runs newest to oldest. Adding one
        // and then trimming one keeps at most five entries.
        history.addFirst(player.getEyeLocation().clone());

        // Keep only the most recent eye positions
        if (history.size() > 5) {
            history.removeLast();
        }
    }

    public Map<UUID, ArrayDeque<Location>> getPositionHistory() {
        return positionHistory;
    }
}
