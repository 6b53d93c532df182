package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for a player's inventory: it keeps the items added. */
public class PlayerInventory extends ArrayList<ItemStack> {
    public void addItem(ItemStack... stacks) {
        Collections.addAll(this, stacks);
    }
}
