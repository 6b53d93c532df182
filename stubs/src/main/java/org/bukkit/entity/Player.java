package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for a player. */
public class Player {
    private final String name;
    private final ItemStack itemInHand;
    private final String[] permissions;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Material itemInHand, String... permissions) {
        this.name = name;
        this.itemInHand = new ItemStack(itemInHand);
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the listed names count, without Bukkit's operator status or permission defaults.
     */
    public boolean hasPermission(String permission) {
        return Arrays.asList(permissions).contains(permission);
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
