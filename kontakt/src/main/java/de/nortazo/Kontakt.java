/*
 * Bukkit plugin that shows a configurable list of contact lines to players who run /kontakt. The
 * YAML configuration is loaded into the cfg field once, when the plugin object is constructed, and
 * both onEnable and onCommand use that same object. If the config file is missing, onEnable fills
 * cfg with a header, six sample lines and the error texts, then saves it. onCommand reads those
 * keys to build its replies, and the texts use § colour codes.
 */
package de.nortazo;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Kontakt extends JavaPlugin implements Listener {
	
	/**
	 * The path is relative to the server's working directory, not taken from the plugin's data
	 * folder.
	 */
	File konfigurationsDatei = new File("plugins/Kontakt", "config.yml");
	/**
	 * Because this runs at construction, cfg is empty when the file does not yet exist. onEnable
	 * then writes the defaults into this same object, so commands work right away without
	 * reloading. Edits made to the file later are not picked up by this instance.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(konfigurationsDatei);
	
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §bDas Plugin wurde erfolgreich aktiviert!");
		Bukkit.getPluginManager().registerEvents(this, this);
		// Defaults are written only when the whole file is absent. An existing file is left as it
		// is, even if some keys are missing from it.
		if(!konfigurationsDatei.exists()) {
			Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §bKonfiguration wird erstellt ...");
			Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §bBitte warten ... gleich ist es soweit!");
			try {
				cfg.options().header("Hey,\n\nDies ist die Konfiguration des Plugins 'Kontakt'.\n\nHier kannst Du einstellen, welche Nachrichten an den Spieler ... \n... als Info gesendet werden sollen wenn man '/kontakt' eingibt.\n\nAchtung: Bitte passe auf was du hier einstellst.\nFalsche Einstellungen können das Plugin in den Notfall-Modus versetzen!\n\nBenötigte(s) Recht(e):\n=================\nKontakt.Verwenden = /kontakt\n\nFarben für Nachrichten:\n=======================\nDunkelblau: §1\nDunkelgrün: §2\nDunkeles Türkis: §3\nDunkelrot: §4\nLila: §5\nOrange // Gold: §6\nGrau: §7\nDunkelgrau: §8\nBlau: §9\nGrün: §a\nTürkis: §b\nRot: §c\nPink: §d\nGelb: §e\nWeiß: §f");
				// onCommand reads the keys 01 through 06 in this order and sends one chat line for
				// each.
				cfg.set("Kontakt.Nachrichten.01", "§cBeispiel // Example §7| §661");
				cfg.set("Kontakt.Nachrichten.02", "§cBeispiel // Example §7| §662");
				cfg.set("Kontakt.Nachrichten.03", "§cBeispiel // Example §7| §663");
				cfg.set("Kontakt.Nachrichten.04", "§cBeispiel // Example §7| §664");
				cfg.set("Kontakt.Nachrichten.05", "§cBeispiel // Example §7| §665");
				cfg.set("Kontakt.Nachrichten.06", "§cBeispiel // Example §7| §666");
				cfg.set("Kontakt.Nachrichten.Fehler.Rechte.01", "§7[§6Kontakt§7] §cDu darfst diesen Befehl leider nicht verwenden!");
				cfg.set("Kontakt.Nachrichten.Fehler.Rechte.02", "§7[§6Kontakt§7] §cSolltest du weitere Fragen haben, wende dich an ein Teammitglied!");
				cfg.set("Kontakt.Nachrichten.Fehler.Syntax.01", "§7[§6Kontakt§7] §cFalsche Formulierung des Befehls!");
				// This text ends with the §6 colour code, so the "/kontakt" that onCommand appends
				// to it is shown in that colour.
				cfg.set("Kontakt.Nachrichten.Fehler.Syntax.02", "§7[§6Kontakt§7] §cRichtige Formulierung: §6");
				cfg.save(konfigurationsDatei);
			} catch (Exception ex) { 
				Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §4Fehler: §cKonfiguration konnte nicht erstellt werden!");
				Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §4Lösung: §cPlugin wird deaktiviert!");
				// This runs if setting the header, setting a key or saving throws.
				Bukkit.getPluginManager().disablePlugin(this);
			}
			Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §bDie Konfiguration wurde erfolgreich erstellt, nun kann es los gehen!");
		}
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§7[§6Kontakt§7] §bDas Plugin wurde erfolgreich deaktiviert!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;
		
		// The permission check comes before the argument check. With the permission, "/kontakt"
		// sends the six lines and "/kontakt x" sends the two syntax errors. Without the
		// permission, the two permission errors are sent whatever the arguments are.
		if(cmd.getName().equalsIgnoreCase("Kontakt")) {
			if(p.hasPermission("Kontakt.Verwenden")) {
				if(args.length == 0) {
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.01"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.02"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.03"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.04"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.05"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.06"));
				}
				else {
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.Fehler.Syntax.01"));
					p.sendMessage(cfg.getString("Kontakt.Nachrichten.Fehler.Syntax.02") + "/kontakt");
				}
			}
			else {
				p.sendMessage(cfg.getString("Kontakt.Nachrichten.Fehler.Rechte.01"));
				p.sendMessage(cfg.getString("Kontakt.Nachrichten.Fehler.Rechte.02"));
			}
		}
		
		// Returning true for every outcome stops Bukkit from also sending the command's usage
		// text.
		return true;
	}
}
