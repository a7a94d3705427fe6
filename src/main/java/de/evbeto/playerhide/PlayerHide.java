/*
 * Bukkit plugin entry point that hands each player a hotbar item toggling whether they see other
 * players. On enable it loads the config, builds the shared manager, then registers the click and
 * join listeners. The manager and the listeners all read and change the public vanishPlayers list
 * kept here.
 */
package de.evbeto.playerhide;

import de.evbeto.playerhide.listeners.PlayerInteractListener;
import de.evbeto.playerhide.listeners.PlayerJoinListener;
import de.evbeto.playerhide.utils.PlayerHideManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerHide extends JavaPlugin{

	
	public PlayerHideManager playerHideManager;
	public ArrayList<Player> vanishPlayers = new ArrayList<Player>();
	
	public void onEnable(){
		// The config has to be ready before any event handler or the manager reads item, slot or
		// message settings from it.
		loadConfig();
		// The manager has to exist before the console message below and before any event runs,
		// because both go through playerHideManager.
		hookClasses();
		/**
		 * Add Listeners
		 */
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerInteractListener(this), this);
		pm.registerEvents(new PlayerJoinListener(this), this);
		Bukkit.getConsoleSender().sendMessage(playerHideManager.getPrefix() +"§6" + this.getDescription().getName() + " v" + this.getDescription().getVersion() + " §ahas been activated");
	}
	
	public void onDisable(){
		/**
		 * Console Message
		 */
		Bukkit.getConsoleSender().sendMessage(playerHideManager.getPrefix() + "§6" + this.getDescription().getName() + " v" + this.getDescription().getVersion() + " §chas been deactivated");
	}
	/**
	 * saveDefaultConfig writes the bundled config.yml only if none exists, and copyDefaults fills
	 * keys that the user's file lacks from those defaults.
	 */
	public void loadConfig(){
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
	}
	
	private void hookClasses(){
		playerHideManager = new PlayerHideManager(this);
	}
}
