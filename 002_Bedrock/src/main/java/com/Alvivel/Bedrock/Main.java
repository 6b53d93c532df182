/*
 * Lets permitted players break bedrock by clicking it with a diamond or gold pickaxe. On enable it
 * writes a default BlockToInventory setting and registers itself as the event listener. Each
 * interact event then passes a chain of early returns: there must be a clicked block, it must be
 * bedrock, the player needs the minebedrock.mine permission, and checkPerms must pass its
 * WorldGuard build check. The config flag decides whether the block drops in the world or goes
 * straight into the player's inventory, and both paths end with lava-pop and smoke effects at the
 * block.
 */
package com.Alvivel.Bedrock;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // getString gives null only when the key is absent, so an existing true or false value is
        // kept; the default false is saved so it appears in the config file.
        if (this.getConfig().getString("BlockToInventory") == null) {
            this.getConfig().set("BlockToInventory", false);
            this.saveConfig();
        }
        final Logger log = this.getLogger();
        log.info("[MineBedrock] - Enabled & Created by http://plugin-maker.example");
        final PluginManager pm = Bukkit.getServer().getPluginManager();
        // Registering this instance is what makes pBreak receive PlayerInteractEvent; without it
        // the handler never runs.
        pm.registerEvents(this, this);
    }
    
    @Override 
    public void onDisable() {
        final Logger log = this.getLogger();
        log.info("[MineBedrock] - Disabled");
    }
    
    /**
     * Returns null when WorldGuard is not loaded or the plugin under that name is of another type,
     * so callers must handle null.
     */
    private WorldGuardPlugin getWorldGuard() {
        final Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }
        return (WorldGuardPlugin)plugin;
    }
    
    private WorldEditPlugin getWorldEdit() {
        final Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
        if (plugin == null || !(plugin instanceof WorldEditPlugin)) {
            return null;
        }
        return (WorldEditPlugin)plugin;
    }
    
    /**
     * Answers whether the player may build at loc. It allows by default when WorldGuard, the
     * world's region manager or the region set is absent, or when loc lies in no region, so only
     * regions that deny BUILD stop mining.
     */
    public boolean checkPerms(final Player player, final Location loc) {
        final WorldGuardPlugin api = this.getWorldGuard();
        if (api == null || api.getRegionManager(loc.getWorld()) == null) {
            return true;
        }
        final ApplicableRegionSet regions = api.getRegionManager(loc.getWorld()).getApplicableRegions(loc);
        if (regions == null) {
            return true;
        }
        final LocalPlayer lPlayer = api.wrapPlayer(player);
        if (regions.size() == 0) {
            return true;
        }
        // The BUILD flag is evaluated for the wrapped player, so region membership and flag
        // settings decide the result.
        if (regions.allows(DefaultFlag.BUILD, lPlayer)) {
            return true;
        }
        return false;
    }
    
    /**
     * Runs for every interaction, including clicks in the air where getClickedBlock is null; cheap
     * type and permission tests come before the WorldGuard lookup.
     */
    @EventHandler
    public void pBreak(final PlayerInteractEvent e) {
        if (e.getClickedBlock() == null) {
            return;
        }
        if (e.getClickedBlock().getType() != Material.BEDROCK) {
            return;
        }
        final Player p = e.getPlayer();
        if (!p.hasPermission("minebedrock.mine")) {
            return;
        }
        if (!this.checkPerms(p, e.getClickedBlock().getLocation())) {
            return;
        }
        // The held item decides the outcome; any other tool or an empty hand leaves the event
        // untouched. Both pickaxe branches run the same steps.
        if (p.getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
            final Location block = e.getClickedBlock().getLocation();
            if (this.getConfig().getBoolean("BlockToInventory")) {
                // Setting air removes the block with no drop; one bedrock item goes to the player,
                // or drops where the inventory has no room.
                e.getClickedBlock().setType(Material.AIR);
                p.getInventory().addItem(new ItemStack(Material.BEDROCK)).values().forEach(item -> block.getWorld().dropItem(block, item));
            }
            else {
                // breakNaturally removes the block and drops whatever the server gives for
                // bedrock, and nothing is added to the inventory.
                block.getBlock().breakNaturally();
            }
            // Adding zero offsets keeps the location at the block's corner, so all four effects
            // play at the same point, each with data value 1.
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LAVA_POP, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LAVA_POP, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LARGE_SMOKE, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LARGE_SMOKE, 1);
        }
        else if (p.getItemInHand().getType() == Material.GOLD_PICKAXE) {
            final Location block = e.getClickedBlock().getLocation();
            // The flag is read from the config on each click rather than kept in a field.
            if (this.getConfig().getBoolean("BlockToInventory")) {
                e.getClickedBlock().setType(Material.AIR);
                p.getInventory().addItem(new ItemStack(Material.BEDROCK)).values().forEach(item -> block.getWorld().dropItem(block, item));
            }
            else {
                block.getBlock().breakNaturally();
            }
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LAVA_POP, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LAVA_POP, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LARGE_SMOKE, 1);
            block.getWorld().playEffect(block.add(0.0, 0.0, 0.0), Effect.LARGE_SMOKE, 1);
        }
    }
}
