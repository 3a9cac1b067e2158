// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Map<String, Command> commands = new HashMap<>();
	static Map<String, Player> players = new LinkedHashMap<>();
	static Listener listener;
	/**
	 * Bukkit has no main; this replays stdin as chat and commands.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(String arg : args){
			String[] s = arg.split(":");
			players.put(s[0], new Player(s[0], List.of(s).subList(1, s.length)));
		}
		for(String name : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put("/" + name, new Command(name));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String[] line = in.nextLine().split(" ", 2), words = line[1].split(" ");
			Command cmd = commands.get(words[0]);
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(players.get(line[0]));
			if(cmd != null) cmd.executor.onCommand(e.getPlayer() != null ? e.getPlayer() : getConsoleSender(), cmd, cmd.getName(), Arrays.copyOfRange(words, 1, words.length));
			else for(var m : listener.getClass().getMethods()) if(m.isAnnotationPresent(EventHandler.class)) m.invoke(listener, e);
			if(cmd == null && !e.cancelled) broadcastMessage("<" + line[0] + "> " + line[1]);
		}
		plugin.onDisable();
	}
	public static CommandSender getConsoleSender(){ return () -> "Console"; }
	/**
	 * Bukkit returns its PluginManager, not a new Bukkit.
	 */
	public static Bukkit getPluginManager(){ return new Bukkit(); }
	/**
	 * Bukkit keeps every registered listener, not just the last.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){ Bukkit.listener = listener; }
	public static void broadcastMessage(String message){ for(Player p : players.values()) p.sendMessage(message); }
}
