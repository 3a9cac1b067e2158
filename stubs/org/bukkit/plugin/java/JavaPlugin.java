// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Map<String, String>> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	public abstract void onEnable();
	public abstract void onDisable();
	public Command getCommand(String name){ return Bukkit.commands.get("/" + name); }
	/**
	 * Returns the plugin, not a FileConfiguration.
	 */
	public JavaPlugin getConfig(){ return this; }
	public JavaPlugin options(){ return this; }
	public void copyDefaults(boolean value){}
	/**
	 * Writes nothing, unlike Bukkit's saveConfig.
	 */
	public void saveConfig(){}
	public String getString(String path){
		String[] keys = path.split("\\.");
		return config.get(keys[0]).get(keys[1]);
	}
}
