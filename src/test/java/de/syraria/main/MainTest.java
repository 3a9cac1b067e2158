/*
 * Drives the plugin through the stubbed server: each stdin line is a sender name, then a chat line
 * or command. The captured stdout is then checked for gmute replies and broadcast chat.
 */
package de.syraria.main;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	
	@Test
	public void gmuteHoldsBackChatAndTellsWrongUse() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Console is no listed player, so its /gmute on runs as the console sender; Cem's chat
		// passes the mute via gmute.bypass.
		System.setIn(new ByteArrayInputStream(("Anna /gmute on off\nBen /gmute on\nBen hallo\n"
			+ "Console /gmute on\nBen hallo\nCem da\nAnna /gmute off\nBen da\n").getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[]{"Anna:gmute.cmd", "Ben", "Cem:gmute.bypass"});
		String s = out.toString(), p = "§8[§cGMute§8] §", usage = "[Anna] " + p + "cBenutze bitte nur /gmute <on/off>\n";
		assertTrue(s.startsWith("[Console] §7§m---"));
		assertTrue(s.contains(usage + "[Ben] " + p + "cDazu hast du leider keine Rechte! (gmute.cmd)\n[Anna] <Ben> hallo\n"));
		assertTrue(s.contains("[Cem] " + p + "cConsole hat den Chat gesperrt.\n[Ben] " + p + "cDer Chat ist gesperrt.\n[Anna] <Cem> da\n"));
		assertTrue(s.contains("[Cem] " + p + "aAnna hat den Chat freigegeben.\n[Anna] <Ben> da\n"));
		assertTrue(s.endsWith("§cDeaktiviert\n[Console] §7§m------------------\n"));
	}
	
}
