// Stand-in for the Bukkit API: the base class of a plugin.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.command.*;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();

	public JavaPlugin() {
		plugins.put(getClass(), this);
	}

	/**
	 * Unknown gives null; Bukkit throws.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {return type.cast(plugins.get(type));}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {return false;}
}
