// Stand-in for Bukkit.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
    private final Player player;
    /**
     * Every event here can be cancelled, whereas in Bukkit only events that implement Cancellable
     * can.
     */
    private boolean cancelled;

    protected Event(Player player) { this.player = player; }
    public Player getPlayer() { return this.player; }
    public boolean isCancelled() { return this.cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
