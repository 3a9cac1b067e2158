// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	Player player;
	public boolean cancelled;
	/**
	 * Carries no message, unlike Bukkit's event.
	 */
	public AsyncPlayerChatEvent(Player player){ this.player = player; }
	public Player getPlayer(){ return player; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
