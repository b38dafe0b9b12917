// Stand-in for the Bukkit API: queues tasks for the server's main thread.
package org.bukkit.scheduler;

import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler extends LinkedBlockingQueue<Runnable> {

	public void runTask(JavaPlugin plugin, Runnable task) {add(task);}
}
