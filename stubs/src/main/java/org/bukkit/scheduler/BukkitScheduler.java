// Stand-in for the Bukkit 1.8 API type org.bukkit.scheduler.BukkitScheduler: ticked by the host, only the members this plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    /**
     * Bukkit refuses tasks from a disabled plugin; this stub schedules them.
     */
    private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** First run `delay` ticks from now (0 = next tick), then every `period` ticks. Returns the task id. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, -1);
    }

    public void cancelTask(int taskId) {
        for (BukkitTask t : tasks) {
            if (t.getTaskId() == taskId) {
                t.cancelled = true;
            }
        }
        tasks.removeIf(t -> t.cancelled);
    }

    public void cancelTasks(Plugin plugin) {
        for (BukkitTask t : tasks) {
            if (t.getOwner() == plugin) {
                t.cancelled = true;
            }
        }
        tasks.removeIf(t -> t.cancelled);
    }

    /** Host's: advances n ticks, running the tasks due in each tick in id order. A task's exception is printed. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            List<BukkitTask> due = new ArrayList<>();
            for (BukkitTask t : tasks) {
                if (t.nextRun <= currentTick) {
                    due.add(t);
                }
            }
            due.sort(Comparator.comparingInt(BukkitTask::getTaskId));
            for (BukkitTask t : due) {
                if (t.cancelled) {
                    continue;
                }
                if (t.period < 0) {
                    t.cancelled = true;
                    tasks.remove(t);
                } else {
                    t.nextRun = currentTick + t.period;
                }
                try {
                    t.runnable.run();
                } catch (Throwable e) {
                    System.err.println("Task " + t.getTaskId() + " of " + (t.getOwner() == null ? "?" : t.getOwner().getName()) + " failed:");
                    e.printStackTrace();
                }
            }
        }
    }

    /** Host's: the tasks still scheduled (a snapshot). */
    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }
}
