// Stand-in for the Bukkit 1.8 API type org.bukkit.scheduler.BukkitTask: a scheduled task.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A class here, unlike Bukkit's BukkitTask interface, and it has no cancel() or isSync().
 */
public class BukkitTask {
    private final int id;
    private final Plugin owner;
    final Runnable runnable;
    final long period; // -1 = runs once
    long nextRun;
    boolean cancelled;

    BukkitTask(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
        this.id = id;
        this.owner = owner;
        this.runnable = runnable;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() { return id; }

    public Plugin getOwner() { return owner; }

}
