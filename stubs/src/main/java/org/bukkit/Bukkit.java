// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static ConsoleCommandSender getConsoleSender() {
		// Prints raw text with the color codes intact, unlike a real server console.
		return System.out::println;
	}

	public interface ConsoleCommandSender {
		void sendMessage(String message);
	}
}
