// Stand-in for a Minecraft server that runs the plug-in.
package org.bukkit;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, which is an interface, this class drives the plugin: the constructor
 * enables it, run turns lines into join and click events, and stop disables it.
 */
public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		plugin = JavaPlugin.load(this, pluginsFolder);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		Player player = players.get(words.length > 1 ? words[1] : "");
		if (words.length == 2 && words[0].equals("join")) {
			players.put(words[1], player = new Player(words[1]));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words.length > 2 && words[0].equals("click") && player != null) {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words.length > 3 ? words[3] : "RIGHT_CLICK_AIR"), player.getInventory().getItem(Integer.parseInt(words[2]))));
		} else {
			System.out.println("Unknown player or line");
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}
}
