/*
 * Checks a plugin that writes plugins/Kontakt/config.yml on its first start, reads its entries
 * back on later starts and answers the kontakt command with six lines. The constructor deletes
 * that file and then the folder, which goes only if it is empty, so each test begins as a first
 * start. load() and kontakt() return only the output of one start or one command.
 */
package de.nortazo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class KontaktTest {

	ByteArrayOutputStream shown = new ByteArrayOutputStream();
	Server server = new Server();
	Path config = Path.of("plugins/Kontakt/config.yml");

	KontaktTest() throws Exception {
		System.setOut(new PrintStream(shown, true, "UTF-8"));
		Bukkit.setServer(server);
		config.toFile().delete();
		config.getParent().toFile().delete();
	}

	String load() throws Exception {
		shown.reset();
		server.getPluginManager().loadPlugin(new File("classes"));
		return shown.toString("UTF-8");
	}

	String kontakt(Player p, String line) throws Exception {
		shown.reset();
		server.dispatchCommand(p, line);
		return shown.toString("UTF-8");
	}

	@Test
	void firstStartWritesTheConfigurationThatLaterStartsRead() throws Exception {
		load();
		String written = Files.readString(config);
		assertTrue(written.startsWith("# Hey,\n"));
		assertEquals(10, written.split("'0[1-6]': ").length - 1);
		server.getPluginManager().disablePlugins();
		// Changes a default value in the written file, so the reply after the second start shows
		// that the plugin reads the file rather than its defaults.
		Files.writeString(config, written.replace("§666", "§6Discord"));
		load();
		assertTrue(kontakt(new Player("Anna", "op"), "kontakt").endsWith("[Anna] §cBeispiel // Example §7| §6Discord\n"));
	}

	@Test
	void kontaktAnswersByPermissionAndArguments() throws Exception {
		load();
		Player anna = new Player("Anna", "Kontakt.Verwenden");
		String messages = "";
		for(int i = 1; i <= 6; i++) messages += "[Anna] §cBeispiel // Example §7| §66" + i + "\n";
		assertEquals(messages, kontakt(anna, "kontakt"));
		assertTrue(kontakt(anna, "kontakt hilfe").matches("\\[Anna] .*Falsche Formulierung des Befehls!\n\\[Anna] .*Richtige Formulierung: §6/kontakt\n"));
		assertTrue(kontakt(new Player("Gast"), "kontakt").matches("\\[Gast] .*nicht verwenden!\n\\[Gast] .*Teammitglied!\n"));
	}

	@Test
	void unwritableConfigurationDisablesThePlugin() throws Exception {
		Files.createDirectories(config.getParent().getParent());
		// A plain file named Kontakt stands where the folder should be, so writing the
		// configuration fails during load.
		Files.createFile(config.getParent());
		assertTrue(load().matches("(?s).*§4Fehler: .*\n.*§4Lösung: .*\n.*Plugin wurde erfolgreich deaktiviert!\n.*"));
		// Once the plugin is disabled, the command no longer reaches it, and the stub server
		// echoes the line as run by Anna instead of sending her a reply.
		assertFalse(kontakt(new Player("Anna", "op"), "kontakt").contains("[Anna]"));
	}
}
