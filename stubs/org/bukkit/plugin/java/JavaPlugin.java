// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

public abstract class JavaPlugin {
    public abstract void onEnable();
    /**
     * Uses the class name, not the plugin.yml name as Bukkit does.
     */
    public File getDataFolder() { return new File("plugins", getClass().getSimpleName()); }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
}
