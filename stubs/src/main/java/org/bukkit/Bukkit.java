// Stand-in for the Bukkit API: hands every call to the running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {return server;}
	/**
	 * Replaces any server already set; Bukkit throws on a second call.
	 */
	public static void setServer(Server server) {Bukkit.server = server;}
	public static CommandSender getConsoleSender() {return server.getConsoleSender();}
	public static PluginManager getPluginManager() {return server.getPluginManager();}
	public static BukkitScheduler getScheduler() {return server.getScheduler();}
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {return server.dispatchCommand(sender, commandLine);}
}
