// Stand-in for the Bukkit API: loads plugins and runs their handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();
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
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Object event) {
		for(Listener listener : new ArrayList<Listener>(listeners.keySet())) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
					}
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(plugins.remove(plugin)) {
			listeners.values().removeIf(owner -> owner == plugin);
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
