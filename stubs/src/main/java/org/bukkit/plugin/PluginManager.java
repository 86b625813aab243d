// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.PluginManager: only the members this plugin and the host call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, Class<?> eventType, EventPriority priority, int order) {
    }

    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private int registrations;

    /** Host's: adds a loaded (not yet enabled) plugin. */
    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin p = getPlugin(name);
        return p != null && p.isEnabled();
    }

    /** Prints "[Name] Enabling Name vX" and runs onEnable (an exception there is printed). */
    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled() && plugin instanceof JavaPlugin jp) {
            jp.setEnabled(true);
        }
    }

    /** Runs onDisable, unregisters its listeners, cancels its tasks and drops its outgoing channels. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled() && plugin instanceof JavaPlugin jp) {
            jp.setEnabled(false);
        }
        handlers.removeIf(h -> h.plugin() == plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
        Bukkit.getMessenger().unregisterOutgoingPluginChannel(plugin);
    }

    /** Registers every @EventHandler method (any visibility) declared on the listener's class. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getDeclaredMethods()) {
            EventHandler eh = m.getAnnotation(EventHandler.class);
            if (eh == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                continue;
            }
            m.setAccessible(true);
            handlers.add(new Handler(plugin, listener, m, m.getParameterTypes()[0], eh.priority(), registrations++));
        }
    }

    /**
     * Calls every handler whose parameter type fits the event, by priority (LOWEST first, MONITOR last) and then
     * registration order. A handler's exception is printed and the others still run.
     */
    public void callEvent(Event event) {
        List<Handler> due = new ArrayList<>();
        for (Handler h : handlers) {
            if (h.eventType().isInstance(event)) {
                due.add(h);
            }
        }
        due.sort(Comparator.comparing(Handler::priority).thenComparingInt(Handler::order));
        for (Handler h : due) {
            if (!handlers.contains(h)) {
                continue; // unregistered by an earlier handler of this event
            }
            try {
                h.method().invoke(h.listener(), event);
            } catch (InvocationTargetException e) {
                System.err.println("Could not pass event " + event.getEventName() + " to " + h.plugin().getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
