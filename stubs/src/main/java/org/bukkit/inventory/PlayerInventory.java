// Stand-in for the Bukkit API: a player's 36 slots, shown when set.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player owner;
	private final ItemStack[] slots = new ItemStack[36];

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public ItemStack getItem(int slot) {return slots[slot];}

	public void setItem(int slot, ItemStack item) {
		// Unlike Bukkit, prints the change and fails on a null item.
		slots[slot] = item;
		System.out.println("[" + owner.getName() + "] Slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
	}
}
