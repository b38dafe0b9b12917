// Stand-in for the Bukkit API: a player; the permission op makes an operator.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name, String... permissions) {
		super(name);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean isOp() {return permissions.contains("op");}
	public PlayerInventory getInventory() {return inventory;}

	public boolean hasPermission(String permission) {
		// Ops pass every check; in Bukkit, a permission defaulting to false denies them.
		return isOp() || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}
}
