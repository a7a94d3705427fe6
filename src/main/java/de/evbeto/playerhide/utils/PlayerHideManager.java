/*
 * Shared helper that builds the toggle items from config values and applies visibility changes for
 * a player. It reads the vanish list owned by the plugin to choose which item to hand out and
 * which viewers should not see a joining player.
 */
package de.evbeto.playerhide.utils;

import de.evbeto.playerhide.PlayerHide;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerHideManager {
	PlayerHide playerHide;
	
	public PlayerHideManager(PlayerHide playerHide) {
		this.playerHide = playerHide;
	}

	public String getPrefix(){
		return "§9Lobby§8> ";
	}
	
	/**
	 * The int from config is cast to a byte, so values above 127 wrap; for example 200 becomes
	 * -56.
	 */
	public Byte getSlot(){
		return (byte) playerHide.getConfig().getInt("PlayerHide.slot");
	}
	
	@SuppressWarnings("deprecation")
	public ItemStack getPlayerHider(Player player){
		if(playerHide.vanishPlayers.contains(player)){
			return getItemStack(ChatColor.translateAlternateColorCodes('&', playerHide.getConfig().getString("PlayerHide.hide.item.name")),
					Material.getMaterial(playerHide.getConfig().getString("PlayerHide.hide.item.material")), 
					(byte) playerHide.getConfig().getInt("PlayerHide.hide.item.byte"), 1);
		}else{
			return getItemStack(ChatColor.translateAlternateColorCodes('&', playerHide.getConfig().getString("PlayerHide.show.item.name")),
					Material.getMaterial(playerHide.getConfig().getString("PlayerHide.show.item.material")), 
					(byte) playerHide.getConfig().getInt("PlayerHide.show.item.byte"), 1);
		}
	}
	
	public void showAllPlayers(Player player){
		// Bukkit.getOnlinePlayers includes the player themselves, so they also get a showPlayer
		// call.
		for(Player all : Bukkit.getOnlinePlayers()){
			player.showPlayer(all);
		}
		// The chat message is sent only when its enable flag is true in the config.
		if(playerHide.getConfig().getBoolean("PlayerHide.show.message.enable")){
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', playerHide.getConfig().getString("PlayerHide.show.message.message")));
		}
	}
	
	public void hideAllPlayers(Player player){
		// Only players online now are hidden; players who join later are handled by
		// checkPlayerForHide.
		for(Player all : Bukkit.getOnlinePlayers()){
			player.hidePlayer(all);
		}
		if(playerHide.getConfig().getBoolean("PlayerHide.hide.message.enable")){
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', playerHide.getConfig().getString("PlayerHide.hide.message.message")));
		}
	}
	
	/**
	 * The visibility runs the other way from hideAllPlayers: each vanished viewer stops seeing the
	 * given player.
	 */
	public void checkPlayerForHide(Player other){
		for(Player all : Bukkit.getOnlinePlayers()){
			if(playerHide.vanishPlayers.contains(all)){
				all.hidePlayer(other);
			}
		}
	}
	
	/**
	 * With no lore arguments the varargs array is empty, so the lore becomes an empty list.
	 */
	public ItemStack getItemStack(String name, Material m, byte b, int amount, String... lore) {
		ItemStack item = new ItemStack(m, amount, b);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
