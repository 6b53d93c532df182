/*
 * Drives the plugin in target/classes through Server.click and compares its result string, made of
 * block type, inventory, world drops and effects. Before each test, the config is rewritten so
 * that mined bedrock goes to the inventory. The tests share the one static Server, so any test
 * that adds to it, as with WorldGuard, removes that again.
 */
package com.Alvivel.Bedrock;

import static org.bukkit.Material.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.io.File;
import java.nio.file.*;
import java.util.Collections;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Run by each plugin module on its own classes. */
public class MainTest {
    /**
     * Permission the click needs; a click without it must leave the bedrock in place.
     */
    private static final String MINE = "minebedrock.mine";
    private static final String EFFECTS = "[LAVA_POP, LAVA_POP, LARGE_SMOKE, LARGE_SMOKE]";
    /**
     * Mined: the block turns to air, bedrock lands in the inventory, nothing drops, and each
     * effect plays twice.
     */
    private static final String MINED = "AIR [BEDROCK] [] " + EFFECTS;
    private static final String KEPT = "BEDROCK [] [] []";
    /**
     * Must match plugins/<name> from plugin.yml, since loadPlugin builds the data folder from that
     * name.
     */
    private static final Path CONFIG = Paths.get("plugins/Bedrock/config.yml");
    private final Server server = Bukkit.getServer();

    private String click(Material item, Material type, String... permissions) throws Exception {
        return server.click(new File("target/classes"), new Player("Steve", item, permissions), type);
    }

    private ProtectedRegion region(double x, String... members) {
        // A one-block-wide column from y 0 to 99, so x 0 covers the clicked block at (0, 64, 0)
        // and x 1 does not.
        return new ProtectedRegion(new Location(server.world, x, 0, 0), new Location(server.world, x, 99, 0), members);
    }

    @Before
    public void mineIntoTheInventory() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, "BlockToInventory: true\n".getBytes());
    }

    @Test
    public void minesBedrockWithEitherPickaxeAndLogs() throws Exception {
        StringBuilder log = new StringBuilder();
        // The filter stores each message and returns true, because append never gives null, so
        // records are still logged.
        Logger.getLogger("Bedrock").setFilter(record -> log.append(record.getMessage()) != null);
        assertEquals(MINED, click(DIAMOND_PICKAXE, BEDROCK, MINE));
        // One enable and one disable message, since a click loads and disables the plugin once.
        assertEquals("[MineBedrock] - Enabled & Created by http://plugin-maker.example[MineBedrock] - Disabled",
                log.toString());
        assertEquals(MINED, click(GOLD_PICKAXE, BEDROCK, MINE));
        for (Material pickaxe : new Material[] {DIAMOND_PICKAXE, GOLD_PICKAXE}) {
            Player full = new Player("Steve", pickaxe, MINE);
            // Filling all 36 slots makes addItem return a leftover, so the bedrock must go to the
            // world drops instead.
            full.getInventory().addAll(Collections.nCopies(36, full.getItemInHand()));
            server.click(new File("target/classes"), full, BEDROCK);
            assertEquals("[BEDROCK]", server.world.drops.toString());
        }
    }

    @Test
    public void leavesOtherClicksAlone() throws Exception {
        assertEquals(KEPT, click(DIAMOND_PICKAXE, BEDROCK));
        assertEquals(KEPT, click(STONE, BEDROCK, MINE));
        assertEquals("STONE [] [] []", click(DIAMOND_PICKAXE, STONE, MINE));
        // AIR sends the event with no block, so the block stays air.
        assertEquals("AIR [] [] []", click(GOLD_PICKAXE, AIR, MINE));
    }

    @Test
    public void minesOnlyWhereWorldGuardLetsThePlayerBuild() throws Exception {
        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        server.getPluginManager().put("WorldGuard", worldGuard);
        // With no region manager for the world, getRegionManager gives null and mining is still
        // allowed.
        assertEquals(MINED, click(DIAMOND_PICKAXE, BEDROCK, MINE));
        RegionManager regions = new RegionManager();
        worldGuard.regionManagers.put(server.world, regions);
        regions.add(region(1, "Alex"));
        regions.add(region(0, "Steve"));
        // Only the x 0 region covers the block, and Steve is a member of it.
        assertEquals(MINED, click(DIAMOND_PICKAXE, BEDROCK, MINE));
        regions.add(region(0, "Alex"));
        // A second covering region without Steve makes allows false, so the bedrock is kept.
        assertEquals(KEPT, click(DIAMOND_PICKAXE, BEDROCK, MINE));
        server.getPluginManager().remove("WorldGuard");
    }

    @Test
    public void version2DropsBedrockByDefault() throws Exception {
        // Runs only in the module directory ending in 002_Bedrock and is skipped elsewhere.
        assumeTrue(new File("").getAbsolutePath().endsWith("002_Bedrock"));
        // Without a config, the plugin writes its default of false and drops the bedrock into the
        // world.
        Files.delete(CONFIG);
        String dropped = "AIR [] [BEDROCK] " + EFFECTS;
        assertEquals(dropped, click(DIAMOND_PICKAXE, BEDROCK, MINE));
        assertEquals("BlockToInventory: false\n", new String(Files.readAllBytes(CONFIG)));
        assertEquals(dropped, click(GOLD_PICKAXE, BEDROCK, MINE));
    }
}
