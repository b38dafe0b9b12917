// Stand-in for the Bukkit API: a configuration read from YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			Map<String, Object> loaded = file.isFile() ? new Yaml().load(Files.readString(file.toPath())) : null;
			if(loaded != null) configuration.values.putAll(loaded);
		} catch (IOException e) {
			// Throws here; Bukkit logs a failed read and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
		return configuration;
	}
}
