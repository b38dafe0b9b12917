// Stand-in for the Bukkit API: loads plugins and runs their handlers.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

	public JavaPlugin getCommandPlugin(String name) {return commands.get(name);}

	public void loadPlugin(File jarOrFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		Object declared = description.get("commands");
		if(declared instanceof Map) {
			for(Object name : ((Map<?, ?>) declared).keySet()) {
				commands.put(name.toString().toLowerCase(), plugin);
			}
		}
		// Enables the plugin at once; Bukkit's loadPlugin only loads it.
		plugin.onEnable();
	}

	/**
	 * Ignores the plugin, so its listeners keep being called after it is disabled; Bukkit
	 * unregisters them.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				// Handlers run in list order and EventPriority is ignored; Bukkit orders them by
				// priority.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(plugins.remove(plugin)) {
			commands.values().removeIf(owner -> owner == plugin);
			plugin.onDisable();
		}
	}

	public void disablePlugins() {
		for(JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			disablePlugin(plugin);
		}
	}
}
