package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a world. */
public class World {
    public final List<Effect> effects = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(double x, double y, double z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z)));
    }

    /**
     * Records only the effect, ignoring location and data, where Bukkit plays it at the location.
     */
    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect);
    }

    public void dropItem(Location location, ItemStack item) {
        drops.add(item);
    }
}
