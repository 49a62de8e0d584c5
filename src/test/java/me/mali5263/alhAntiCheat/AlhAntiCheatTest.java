/*
 * Drives the plugin through the stub server, whose start loads it, places two stones and a chest
 * in front of Steve and fires his join. Tests fire events through call, which reports
 * cancellation, and read the static violation map, which all tests share.
 */
package me.mali5263.alhAntiCheat;

import static me.mali5263.alhAntiCheat.utils.HistoryManager.violationLevels;
import static org.bukkit.Bukkit.call;
import static org.bukkit.Bukkit.steve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class AlhAntiCheatTest {
    @BeforeClass
    public static void start() throws Exception {
        Bukkit.start();
    }

    @Test
    public void blockBreak() throws Exception {
        // Steve looks along +z from (0.5, 1.5, 0.5), so his line of sight first meets the stone at
        // (0,1,3); only that break is expected to pass.
        assertFalse(call(new BlockBreakEvent(Bukkit.world.getBlockAt(0, 1, 3), steve)));
        assertTrue(call(new BlockBreakEvent(Bukkit.world.getBlockAt(1, 1, 3), steve)));
        assertTrue(call(new BlockBreakEvent(Bukkit.world.getBlockAt(0, 1, 4), steve)));
    }

    @Test
    public void rightClick() throws Exception {
        // Reads the current level first because other tests also change it.
        int before = violationLevels.get(steve.getUniqueId());
        assertTrue(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, Bukkit.world.getBlockAt(1, 1, 3))));
        assertEquals(before + 1, (int) violationLevels.get(steve.getUniqueId()));
    }

    @Test
    public void quitAndJoin() throws Exception {
        // merge adds 2 and returns the new score, which quit should save and join should restore.
        int score = violationLevels.merge(steve.getUniqueId(), 2, Integer::sum);
        call(new PlayerQuitEvent(steve));
        assertEquals(score, YamlConfiguration.loadConfiguration(new File("plugins/AlhAntiCheat/logs.yml")).getInt("scores." + steve.getUniqueId(), 0));
        assertFalse(violationLevels.containsKey(steve.getUniqueId()));
        call(new PlayerJoinEvent(steve));
        assertEquals(score, (int) violationLevels.get(steve.getUniqueId()));
        Bukkit.getScheduler().tick();
    }
}
