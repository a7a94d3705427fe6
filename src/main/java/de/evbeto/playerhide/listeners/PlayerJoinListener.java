/*
 * On join, hides the newcomer from every player already in vanish mode, then gives the newcomer
 * the toggle item matching their own vanish-list membership.
 */
package de.evbeto.playerhide.listeners;

import de.evbeto.playerhide.PlayerHide;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener{

	PlayerHide playerHide;
	
	public PlayerJoinListener(PlayerHide playerHide) {
		this.playerHide = playerHide;
	}

	@EventHandler
	public void on(PlayerJoinEvent event){
		Player player = event.getPlayer();
		
		// Without this, vanished players would still see whoever joins after they toggled.
		playerHide.playerHideManager.checkPlayerForHide(player);
		player.getInventory().setItem(playerHide.playerHideManager.getSlot(), playerHide.playerHideManager.getPlayerHider(player));					
	}
}
