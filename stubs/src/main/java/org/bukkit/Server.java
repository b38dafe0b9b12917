// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("Konsole");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public PluginManager getPluginManager() {return pluginManager;}
	public CommandSender getConsoleSender() {return console;}
	public BukkitScheduler getScheduler() {return scheduler;}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = pluginManager.getCommandPlugin(name);
		// An unregistered command is printed as run by the sender and reported as handled; Bukkit
		// returns false for a command it does not know.
		if(plugin == null) {
			System.out.println(sender.getName() + " führt aus: /" + commandLine);
			return true;
		}
		return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void runConsoleLine(String line) {
		String[] words = line.trim().split(" +");
		switch(words[0]) {
		case "":
			break;
		case "join":
			Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "rightclick":
			Player clicker = players.get(words[1]);
			pluginManager.callEvent(new PlayerInteractEvent(clicker, Action.RIGHT_CLICK_AIR, clicker.getInventory().getItem(Integer.parseInt(words[2]))));
			break;
		case "as":
			dispatchCommand(players.get(words[1]), line.trim().split(" +", 3)[2]);
			break;
		default:
			dispatchCommand(console, line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.pluginManager.loadPlugin(jar);
		}
		new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.trim().equals("stop")).forEach(line -> server.scheduler.add(() -> server.runConsoleLine(line)));
			server.scheduler.add(() -> {
				server.pluginManager.disablePlugins();
				System.exit(0);
			});
		}).start();
		while(true) {
			try {
				server.scheduler.take().run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
