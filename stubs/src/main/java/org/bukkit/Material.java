// Stand-in for the Bukkit API: the item types the plugins use.
package org.bukkit;

public enum Material {
	BONE
}
