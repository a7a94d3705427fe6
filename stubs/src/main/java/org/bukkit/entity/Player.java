// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class Player {
	private final String name;
	private final Inventory inventory = new Inventory();
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name) {
		this.name = name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		System.out.println(name + " < " + message);
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			System.out.println(name + " no longer sees " + player.name);
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			System.out.println(name + " sees " + player.name);
		}
	}

	public class Inventory {
		private final Map<Integer, ItemStack> slots = new HashMap<>();

		public ItemStack getItem(int slot) {
			return slots.get(slot);
		}

		public void setItem(int slot, ItemStack item) {
			slots.put(slot, item);
			// Prints every change, and a null item throws here, while Bukkit's setItem accepts
			// null to clear a slot.
			System.out.println(name + ": slot " + slot + " = " + item.getType() + ":" + item.getData().getData() + " " + item.getItemMeta().getDisplayName());
		}
	}
}
