/*
 * Bukkit plugin that toggles a server-wide chat mute. The gmute command with on or off broadcasts
 * a configured message, with [Player] replaced by the sender's name, and sets the shared static
 * flag. The chat listener reads that flag and cancels messages from players lacking gmute.bypass,
 * telling them why. Every message is the config's Prefix.Prefix followed by the message text, with
 * & color codes translated.
 */
package de.syraria.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor{
	
	/**
	 * Volatile because chat events run off the main thread while commands run on it; the mute
	 * starts off on each load.
	 */
	public static volatile boolean gmute = false;
	
	public void onEnable(){
		
		// Runs first so config defaults are in place before any handler reads the config.
		loadConfig();
		
		Bukkit.getConsoleSender().sendMessage("§7§m---------------");
		Bukkit.getConsoleSender().sendMessage("§e§lPlugin by§7§: §5Kirschbaum");
		Bukkit.getConsoleSender().sendMessage("§e§lStatus §7§: §aAktiviert");
		Bukkit.getConsoleSender().sendMessage("§7§m---------------");
		
		Bukkit.getPluginManager().registerEvents(this, this);
		getCommand("gmute").setExecutor(this);
		
	}
	
	public void onDisable(){
		
		Bukkit.getConsoleSender().sendMessage("§7§m------------------");
		Bukkit.getConsoleSender().sendMessage("§e§lGMute§7§: §5by Kirschbaum");
		Bukkit.getConsoleSender().sendMessage("§e§lStatus §7§: §cDeaktiviert");
		Bukkit.getConsoleSender().sendMessage("§7§m------------------");
		
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		
		Player p = e.getPlayer();
		
		// Only the sender is told; other players simply never see the cancelled message.
		if(gmute){
			if(!(p.hasPermission("gmute.bypass"))){
				e.setCancelled(true);
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Prefix"))) + (ChatColor.translateAlternateColorCodes('&', getConfig().getString("Chat.NoMSG"))));
			}
		}
		
	}
	
	public boolean onCommand(CommandSender p, Command cmd, String alias, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("gmute")){
			
			if(p.hasPermission("gmute.cmd")){
			// Any argument count other than one gets the usage hint; a single unknown word does
			// nothing.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("on")){
					String aktiviert = getConfig().getString("Chat.Aktiviert");
					aktiviert = aktiviert.replace("[Player]", p.getName());
					Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Prefix"))) + (ChatColor.translateAlternateColorCodes('&', aktiviert)));
					gmute = true;
				}
				if(args[0].equalsIgnoreCase("off")){
					String deaktiviert = getConfig().getString("Chat.Deaktiviert");
					deaktiviert = deaktiviert.replace("[Player]", p.getName());
					Bukkit.broadcastMessage((ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Prefix"))) + (ChatColor.translateAlternateColorCodes('&', deaktiviert)));
					gmute = false;
				}
			}else{
				p.sendMessage((ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Prefix"))) + " §cBenutze bitte nur /gmute <on/off>");
			}
			
		}else{
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Prefix"))) + " §cDazu hast du leider keine Rechte! (gmute.cmd)");
		}
			
		}
		
		// Always true, so Bukkit never prints the command's own usage text.
		return true;
		
	}
	
	public void loadConfig(){
	// Fills keys missing from the saved config with the defaults before writing it to disk.
	getConfig().options().copyDefaults(true);
	saveConfig();
	}
		
}
