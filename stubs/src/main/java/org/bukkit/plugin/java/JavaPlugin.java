// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private Description description;
	private File configFile;
	private FileConfiguration config;

	public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
		Description description = new Description(new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.configFile = new File(pluginsFolder, description.getName() + "/config.yml");
		return plugin;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return server;
	}

	public Description getDescription() {
		return description;
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		try {
			if (config == null) {
				// A missing config.yml makes this throw, whereas Bukkit returns an empty
				// configuration backed by the bundled defaults, so saveDefaultConfig must run
				// first.
				config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public static class Description extends FileConfiguration {
		Description(Object values) {
			super(values, null);
		}

		public String getName() {
			return getString("name");
		}

		public String getVersion() {
			return getString("version");
		}
	}
}
