/*
 * Lets players with the minebedrock.mine permission break bedrock by clicking it while holding a
 * diamond or gold pickaxe. onEnable registers the class as its own listener, and pBreak handles
 * each interact event. A bedrock click must pass the permission check and checkPerms, which asks
 * WorldGuard whether the player may build there. The block then becomes air, the player gets a
 * bedrock item, and lava and smoke effects play.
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

	public void onEnable() {
		Logger log = getLogger();
		log.info("[MineBedrock] - Enabled & Created by http://plugin-maker.example");
		PluginManager pm = Bukkit.getServer().getPluginManager();

		// Registering this instance is what routes interact events to pBreak; without it no clicks
		// are handled.
		pm.registerEvents(this, this);

	}

	public void onDisable() {
		Logger log = getLogger();
		log.info("[MineBedrock] - Disabled");
	}

	private WorldGuardPlugin getWorldGuard() {
		Plugin plugin = Bukkit.getServer().getPluginManager()
				.getPlugin("WorldGuard");

		// Returns null when WorldGuard is not loaded or another plugin uses that name, and
		// checkPerms treats null as no region protection.
		if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			return null;
		}
		return (WorldGuardPlugin) plugin;
	}

	@SuppressWarnings("unused")
	private WorldEditPlugin getWorldEdit() {
		Plugin plugin = Bukkit.getServer().getPluginManager()
				.getPlugin("WorldEdit");
		if (plugin == null || !(plugin instanceof WorldEditPlugin)) {
			return null;
		}
		return (WorldEditPlugin) plugin;

	}

	/**
	 * Allows the action whenever WorldGuard, the world's region manager or the region set is
	 * missing, so only a location inside at least one region is decided by the BUILD flag for the
	 * wrapped player.
	 */
	public boolean checkPerms(Player player, Location loc) {

		WorldGuardPlugin api = getWorldGuard();

		if (api == null || api.getRegionManager(loc.getWorld()) == null) {
			return true;

		}

		ApplicableRegionSet regions = api.getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		
		if (regions == null) {
			return true;

		}

		LocalPlayer lPlayer = api.wrapPlayer(player);

		// An empty set means the location lies outside every region, so the action is allowed.
		if (regions.size() == 0) {
			return true;

		}

		if (regions.allows(DefaultFlag.BUILD, lPlayer)) {
			return true;

		} else {
			return false;
		}

	}
	
	@EventHandler
	public void pBreak(PlayerInteractEvent e) {
		// Clicks on air have no clicked block.
		if (e.getClickedBlock() == null) {
			return;

		}
		if (e.getClickedBlock().getType() == Material.BEDROCK) {
			Player p = e.getPlayer();
			if (!p.hasPermission("minebedrock.mine")) {
				return;

			}
			if (!checkPerms(p, e.getClickedBlock().getLocation())) {
				return;

			}
			if (p.getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
				Location block = e.getClickedBlock().getLocation();
				e.getClickedBlock().setType(Material.AIR);
				// addItem returns the stacks that did not fit, and each one is dropped at the
				// block's location, so the item is not lost when the inventory is full.
				p.getInventory().addItem(new ItemStack(Material.BEDROCK)).values().forEach(item -> block.getWorld().dropItem(block, item));
				// add(0, 0, 0) leaves the location unchanged, so every effect plays at the block's
				// own location.
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LAVA_POP, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LAVA_POP, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LARGE_SMOKE, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LARGE_SMOKE, 1);
				
			} else if (p.getItemInHand().getType() == Material.GOLD_PICKAXE) {
				// Same steps as the diamond pickaxe branch.
				Location block = e.getClickedBlock().getLocation();
				e.getClickedBlock().setType(Material.AIR);
				p.getInventory().addItem(new ItemStack(Material.BEDROCK)).values().forEach(item -> block.getWorld().dropItem(block, item));
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LAVA_POP, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LAVA_POP, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LARGE_SMOKE, 1);
				block.getWorld().playEffect(block.add(0, 0, 0), Effect.LARGE_SMOKE, 1);
				
		}
	 }
  }
}
