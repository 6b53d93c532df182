package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a block. */
public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public void breakNaturally() {
        // Always drops its own material, unlike Bukkit's game drop rules.
        location.getWorld().dropItem(location, new ItemStack(type));
        type = Material.AIR;
    }
}
