/*
 * Reacts to right-clicks with the toggle item. The held item is matched against the "show" and
 * "hide" entries in the config by material, data byte and display name. A match updates the shared
 * vanish list, puts the item for the new state into the configured slot, and hides or reveals
 * every online player for the clicker.
 */
package de.evbeto.playerhide.listeners;

import de.evbeto.playerhide.PlayerHide;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener{

	PlayerHide playerHide;
	
	public PlayerInteractListener(PlayerHide playerHide) {
		this.playerHide = playerHide;
	}

	@EventHandler
	public void on(PlayerInteractEvent event){
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		// getItem is null when the hand is empty and a plain item has no name, so this guard keeps
		// the checks below from dereferencing null.
		if(item == null || item.getType() == Material.AIR || item.getItemMeta().getDisplayName() == null) return;
		
		// Left-clicks and physical actions are ignored.
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
			// Holding the "show" item means others are visible, so clicking it switches to hiding;
			// the name only has to contain the configured text after '&' codes are translated.
			if(item.getType() == Material.getMaterial(playerHide.getConfig().getString("PlayerHide.show.item.material")) 
					&& item.getData().getData() == (byte) playerHide.getConfig().getInt("PlayerHide.show.item.byte") 
							&& item.getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
									playerHide.getConfig().getString("PlayerHide.show.item.name")))){
				
				// The contains check keeps the list free of duplicates.
				if(!playerHide.vanishPlayers.contains(player)){
					playerHide.vanishPlayers.add(player);
				}
				// This must follow the add, because getPlayerHider picks the item from list
				// membership and now returns the "hide" item.
				player.getInventory().setItem(playerHide.playerHideManager.getSlot(), playerHide.playerHideManager.getPlayerHider(player));			
				playerHide.playerHideManager.hideAllPlayers(player);					
			}else if(item.getType() == Material.getMaterial(playerHide.getConfig().getString("PlayerHide.hide.item.material")) 
					&& item.getData().getData() == (byte) playerHide.getConfig().getInt("PlayerHide.hide.item.byte") 
							&& item.getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
									playerHide.getConfig().getString("PlayerHide.hide.item.name")))){
				
				// With the player removed from the list, getPlayerHider below returns the "show"
				// item again.
				if(playerHide.vanishPlayers.contains(player)){
					playerHide.vanishPlayers.remove(player);
				}
				player.getInventory().setItem(playerHide.playerHideManager.getSlot(), playerHide.playerHideManager.getPlayerHider(player));				
				playerHide.playerHideManager.showAllPlayers(player);
			}
		}
	}
}
