// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("Konsole");

	public PluginManager getPluginManager() {return pluginManager;}
	public CommandSender getConsoleSender() {return console;}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = pluginManager.getCommandPlugin(name);
		if(plugin == null) {
			System.out.println(sender.getName() + " führt aus: /" + commandLine);
			return true;
		}
		return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.pluginManager.loadPlugin(jar);
		}
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +");
			try {
				switch(words[0]) {
				case "":
					break;
				case "join":
					Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
					players.put(words[1], player);
					server.pluginManager.callEvent(new PlayerJoinEvent(player));
					break;
				case "rightclick":
					Player clicker = players.get(words[1]);
					server.pluginManager.callEvent(new PlayerInteractEvent(clicker, Action.RIGHT_CLICK_AIR, clicker.getInventory().getItem(Integer.parseInt(words[2]))));
					break;
				case "as":
					server.dispatchCommand(players.get(words[1]), line.trim().split(" +", 3)[2]);
					break;
				default:
					server.dispatchCommand(server.console, line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.pluginManager.disablePlugins();
		System.exit(0);
	}
}
