/*
 * Checks a plugin loaded from the classes folder: players with ACP.Tools.Settings or op get a
 * named bone in slot 8 when they join, and right-clicking that bone either refuses anyone else or
 * opens a Swing window whose buttons queue console commands. The constructor sends System.out into
 * a buffer, and run() clears that buffer before each event, so each result holds only that event's
 * output.
 */
package de.nortazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.io.*;

import javax.swing.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ACPTest {

	ByteArrayOutputStream shown = new ByteArrayOutputStream();
	Server server = new Server();

	ACPTest() throws Exception {
		System.setOut(new PrintStream(shown, true, "UTF-8"));
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin(new File("classes"));
	}

	String run(Object event) throws Exception {
		shown.reset();
		server.getPluginManager().callEvent(event);
		// Waits for all work queued earlier on the event thread, so output from the window's code
		// is in the buffer before it is read.
		EventQueue.invokeAndWait(() -> {});
		return shown.toString("UTF-8");
	}

	Player join(String name, String... permissions) throws Exception {
		Player p = new Player(name, permissions);
		run(new PlayerJoinEvent(p));
		return p;
	}

	JFrame window() {
		for(Frame frame : Frame.getFrames()) {
			if(frame.isVisible()) return (JFrame) frame;
		}
		return null;
	}

	@Test
	void joinGivesTheBoneToAdminsAndOperatorsOnly() throws Exception {
		for(Player p : new Player[] {join("Anna", "ACP.Tools.Settings"), join("Otto", "op")}) {
			ItemStack bone = p.getInventory().getItem(8);
			assertEquals(Material.BONE, bone.getType());
			assertEquals("§eAdmin Control Panel | Kürzel: [ACP]", bone.getItemMeta().getDisplayName());
			assertEquals(8, bone.getItemMeta().getLore().size());
		}
		assertNull(join("Gast").getInventory().getItem(8));
	}

	@Test
	void rightClickOpensTheWindowWhoseButtonsRunConsoleCommands() throws Exception {
		Player anna = join("Anna", "ACP.Tools.Settings");
		ItemStack bone = anna.getInventory().getItem(8);
		// Gast has no permissions and clicks Anna's own bone, so only the permission check can
		// refuse the click.
		PlayerInteractEvent click = new PlayerInteractEvent(new Player("Gast"), Action.RIGHT_CLICK_AIR, bone);
		assertTrue(run(click).matches("\\[Gast] .*nicht benutzen.\n\\[Gast] .*Recht:\n\\[Gast] .*ACP.Tools.Settings\n"));
		assertFalse(click.isCancelled());
		assertEquals("", run(new PlayerInteractEvent(anna, Action.RIGHT_CLICK_AIR, new ItemStack(Material.BONE))));
		assertNull(window());
		click = new PlayerInteractEvent(anna, Action.RIGHT_CLICK_AIR, bone);
		assertTrue(run(click).matches("\\[Anna] .*wird geöffnet..\n\\[Anna] .*wurde geöffnet.\n"));
		assertTrue(click.isCancelled());
		shown.reset();
		// Clicks run on the event thread; the commands they start only wait in the scheduler
		// queue, which is why nothing is printed until the tasks are run below.
		EventQueue.invokeAndWait(() -> {
			for(Component button : window().getContentPane().getComponents()) ((AbstractButton) button).doClick();
		});
		assertEquals(0, shown.size());
		server.getScheduler().forEach(Runnable::run);
		assertEquals("/whitelist on\n/whitelist off\n/time set day\n/time set night\n/weather clear\n/weather rain\n", shown.toString("UTF-8").replace("Konsole führt aus: ", ""));
	}
}
