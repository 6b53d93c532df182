package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for a player: a name, the item in hand and the permissions granted to it. */
public class Player {
    private final String name;
    private final ItemStack itemInHand;
    private final List<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Material itemInHand, String... permissions) {
        this.name = name;
        this.itemInHand = new ItemStack(itemInHand);
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
