package org.bukkit;

import java.io.File;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the game server, with the example. */
public class Server {
    public final World world = new World();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs plugin while player clicks a block of type (AIR: none); tells block, inventory, drops, effects. */
    public String click(File plugin, Player player, Material type) throws Exception {
        Block block = world.getBlockAt(0, 64, 0);
        block.setType(type);
        world.drops.clear();
        world.effects.clear();
        // Loads, enables and then disables the plugin on every click, where a Bukkit server loads
        // its plugins once at startup.
        Plugin loaded = pluginManager.loadPlugin(plugin);
        pluginManager.callEvent(new PlayerInteractEvent(player, type == Material.AIR ? null : block));
        pluginManager.disablePlugin(loaded);
        return block.getType() + " " + player.getInventory() + " " + world.drops + " " + world.effects;
    }

    public static void main(String[] args) throws Exception {
        Player player = new Player("Steve", Material.valueOf(args[1]), "minebedrock.mine");
        System.out.println(Bukkit.getServer().click(new File(args[0]), player, Material.BEDROCK));
    }
}
