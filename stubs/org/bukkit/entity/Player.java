// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public record Player(String name, Location eyeLocation) {
    public String getName() { return this.name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(this.name.getBytes()); }
    public World getWorld() { return this.eyeLocation.world(); }
    public Location getEyeLocation() { return this.eyeLocation; }
}
