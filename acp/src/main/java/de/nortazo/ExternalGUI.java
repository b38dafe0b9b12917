/*
 * Builds a fixed-size Swing window with six buttons that switch the whitelist, the time of day and
 * the weather by running console commands. main queues construction onto the AWT event thread.
 * Each button click hands its command back to the Bukkit scheduler so that it executes on the
 * server's main thread. The window lives in the server's own JVM, so it appears on the machine
 * hosting the server, not on the player's client.
 */
package de.nortazo;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.bukkit.Bukkit;

public class ExternalGUI {

	private JFrame frmAdminControlPanel;

	/**
	 * Launch the application.
	 */
	public static void main() {
		// Swing components should be created on the event dispatch thread; invokeLater returns at
		// once, so callers do not wait for the window.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ExternalGUI window = new ExternalGUI();
					window.frmAdminControlPanel.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public ExternalGUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmAdminControlPanel = new JFrame();
		frmAdminControlPanel.setTitle("Admin Control Panel | Kürzel: ACP | Made by ExampleDev");
		frmAdminControlPanel.setResizable(false);
		frmAdminControlPanel.setBounds(100, 100, 480, 240);
		// DISPOSE_ON_CLOSE frees just this window, whereas EXIT_ON_CLOSE would call System.exit
		// and stop the whole server.
		frmAdminControlPanel.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager every button needs explicit bounds; the frame is not resizable,
		// so these fixed positions stay valid.
		frmAdminControlPanel.getContentPane().setLayout(null);
		
		JButton btnWhitelistAktivieren = new JButton("Whitelist aktivieren");
		btnWhitelistAktivieren.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clicks arrive on the AWT thread, while Bukkit API calls belong on the main
				// server thread, so the command is queued as a task for the next tick and sent as
				// the console.
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist on"));
			}
		});
		// The buttons form a 2x3 grid of 220x55 cells. Columns sit at x=10 and x=240, and rows at
		// y=11, 77 and 143, each row 66 below the last (55 height plus an 11 gap).
		btnWhitelistAktivieren.setBounds(10, 11, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnWhitelistAktivieren);
		
		JButton btnWhitelistDeaktivieren = new JButton("Whitelist deaktivieren");
		btnWhitelistDeaktivieren.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "whitelist off"));
			}
		});
		btnWhitelistDeaktivieren.setBounds(240, 11, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnWhitelistDeaktivieren);
		
		JButton btnZeitAufTag = new JButton("Zeit auf Tag setzen");
		btnZeitAufTag.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time set day"));
			}
		});
		btnZeitAufTag.setBounds(10, 77, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnZeitAufTag);
		
		JButton btnZeitAufNacht = new JButton("Zeit auf Nacht setzen");
		btnZeitAufNacht.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time set night"));
			}
		});
		btnZeitAufNacht.setBounds(240, 77, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnZeitAufNacht);
		
		JButton btnWetterSonne = new JButton("Wetter auf Sonne setzen");
		btnWetterSonne.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "weather clear"));
			}
		});
		btnWetterSonne.setBounds(10, 143, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnWetterSonne);
		
		JButton btnWetterRegen = new JButton("Wetter auf Regen setzen");
		btnWetterRegen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Bukkit.getScheduler().runTask(ACP.getPlugin(ACP.class), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "weather rain"));
			}
		});
		// The bottom-right cell ends at 240+220=460 by 143+55=198, within the 480x240 frame bounds
		// set above.
		btnWetterRegen.setBounds(240, 143, 220, 55);
		frmAdminControlPanel.getContentPane().add(btnWetterRegen);
	}
}
