/*
 * Bukkit plugin entry point that registers itself as its own event listener when enabled. On join,
 * it gives players with the ACP.Tools.Settings permission, or operator status, a named bone in
 * hotbar slot 8. Right-clicking that bone is recognised by its type and display name. If the
 * clicker holds the permission, the interaction is cancelled and a Swing control window is opened
 * through ExternalGUI.main. Both handlers run at HIGHEST priority and silently swallow
 * NullPointerException, so a missing item leaves the event as it was.
 */
package de.nortazo;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ACP extends JavaPlugin implements Listener{
	
	public static ArrayList<String> AdminControlPanelOpened = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7[§cServer§7] §eRegistriere Events..");
		// Registering this instance is what makes onJoin and onInteract fire; the plugin is both
		// the Listener and its owning plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage("§7[§cServer§7] §aEvents erfolgreich registriert!");
		Bukkit.getConsoleSender().sendMessage("§7[§cServer§7] §6Das ACP wurde erfolgreich aktiviert.");
		Bukkit.getConsoleSender().sendMessage("");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7[§cServer§7] §6Das ACP wurde erfolgreich deaktiviert.");
		Bukkit.getConsoleSender().sendMessage("");
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		try {
			// Operators get the item even without the permission node.
			if(p.hasPermission("ACP.Tools.Settings")||p.isOp()) {
				ItemStack AdminControlPanel = new ItemStack(Material.BONE);
				ItemMeta AdminControlPanelMeta = AdminControlPanel.getItemMeta();
				AdminControlPanelMeta.setDisplayName("§eAdmin Control Panel | Kürzel: [ACP]");
				ArrayList<String> AdminControlPanelLore = new ArrayList<String>();
				AdminControlPanelLore.add("§7Mit diesem Item rufst du");
				AdminControlPanelLore.add("§7das Admin Control Panel auf!");
				AdminControlPanelLore.add("");
				AdminControlPanelLore.add("§7Das ACP ist eine externe GUI,");
				AdminControlPanelLore.add("§7womit du Einstellungen tätigen kannst.");
				AdminControlPanelLore.add("");
				AdminControlPanelLore.add("§cBenötigte Rechte:");
				AdminControlPanelLore.add("§eACP.Tools.Settings");
				AdminControlPanelMeta.setLore(AdminControlPanelLore);
				AdminControlPanel.setItemMeta(AdminControlPanelMeta);
				// Slot 8 is the last hotbar slot; whatever was there is replaced on every join, so
				// the item returns even after being dropped.
				p.getInventory().setItem(8, AdminControlPanel);
			}
		} catch (NullPointerException e1) {
			
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// An empty hand gives a null item; the resulting NullPointerException lands in the
				// empty catch and the click is left as it was.
				if(e.getItem().getType() == Material.BONE) {
					// The name must match the one set in onJoin including colour codes, since only
					// letter case is ignored; changing one string without the other stops the
					// panel from opening.
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eAdmin Control Panel | Kürzel: [ACP]")) {
						// Only the permission is checked here, not operator status as in onJoin.
						if(p.hasPermission("ACP.Tools.Settings")) {
							e.setCancelled(true);
							p.sendMessage("§7[§cServer§7] §eAdmin Control Panel wird geöffnet..");
							new ExternalGUI();
							// main only queues the window on the AWT thread, so the success
							// message is sent before the frame actually appears.
							ExternalGUI.main();
							p.sendMessage("§7[§cServer§7] §aAdmin Control Panel wurde geöffnet.");
						} else {
							// Explicitly uncancels the event, overriding any cancellation by a
							// lower-priority listener so the click goes through.
							e.setCancelled(false);
							p.sendMessage("§7[§cServer§7] §4Du darfst dieses Item nicht benutzen.");
							p.sendMessage("§7[§cServer§7] §cDir fehlt das Recht:");
							p.sendMessage("§7[§cServer§7] §eACP.Tools.Settings");
						}
					}
				}
			}
		} catch (NullPointerException e1) {
			
		}
	}
}
