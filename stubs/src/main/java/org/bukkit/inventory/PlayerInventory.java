package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for a player's inventory: 36 slots of one item each. */
public class PlayerInventory extends ArrayList<ItemStack> {
    public HashMap<Integer, ItemStack> addItem(ItemStack stack) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        if (size() < 36) {
            add(stack);
        } else {
            leftover.put(0, stack);
        }
        return leftover;
    }
}
