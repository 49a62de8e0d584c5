// Stand-in for a Bukkit server; main starts it.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final World world = new World();
    public static final Player steve = new Player("Steve", new Location(world, 0.5, 1.5, 0.5, new Vector(0, 0, 1)));
    private static final List<Player> players = new ArrayList<>();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final PluginManager pluginManager = new PluginManager();

    public static BukkitScheduler getScheduler() { return scheduler; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static List<Player> getOnlinePlayers() { return players; }

    public static class BukkitScheduler {
        private final List<Runnable> tasks = new ArrayList<>();

        /**
         * Runs the task at once on the calling thread, unlike Bukkit, which runs it
         * asynchronously.
         */
        public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { task.run(); }
        /**
         * Delay and period are ignored: the task runs only on each tick call, not on Bukkit's
         * server-tick schedule.
         */
        public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { this.tasks.add(task); }
        public void tick() { this.tasks.forEach(Runnable::run); }
    }

    public static class PluginManager {
        private final List<Listener> listeners = new ArrayList<>();

        public void registerEvents(Listener listener, JavaPlugin plugin) { this.listeners.add(listener); }
    }

    public static void start() throws Exception {
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        new File("plugins").mkdir();
        plugin.onEnable();
        world.getBlockAt(0, 1, 3).setType(Material.STONE);
        world.getBlockAt(0, 1, 4).setType(Material.STONE);
        world.getBlockAt(1, 1, 3).setType(Material.CHEST);
        players.add(steve);
        call(new PlayerJoinEvent(steve));
        scheduler.tick();
    }

    public static boolean call(Event event) throws ReflectiveOperationException {
        for (Listener listener : pluginManager.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, handler priority and ignoreCancelled are not honoured.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Breaking the stone cancelled: " + call(new BlockBreakEvent(world.getBlockAt(0, 1, 3), steve)));
        System.out.println("Right-clicking the chest cancelled: " + call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(1, 1, 3))));
        call(new PlayerQuitEvent(steve));
    }
}
