// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.PluginManager: only the members this plugin and the host call.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, Class<?> eventType, EventPriority priority, int order) {
    }

    private final File pluginsFolder;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<Plugin, File> jars = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private int registrations;

    /** Host's (the server's): plugins' data folders are <pluginsFolder>/<name>/. */
    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Loads a plugin jar, not enabled yet: plugin.yml from the jar, the main class through a new class loader (parent:
     * the server's), data folder <pluginsFolder>/<name>/.
     */
    public Plugin loadPlugin(File jar) {
        try (JarFile file = new JarFile(jar)) {
            ZipEntry entry = file.getEntry("plugin.yml");
            if (entry == null) {
                throw new IllegalArgumentException(jar + " has no plugin.yml");
            }
            PluginDescriptionFile description;
            try (InputStream in = file.getInputStream(entry)) {
                description = new PluginDescriptionFile(in);
            }
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, PluginManager.class.getClassLoader());
            Plugin plugin = createPlugin(loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class), description, jar);
            jars.put(plugin, jar);
            return plugin;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot load plugin " + jar, e);
        }
    }

    /** Host's: creates the plugin's main class (jar null: from the class path) and adds it, not enabled yet. */
    public Plugin createPlugin(Class<? extends JavaPlugin> main, PluginDescriptionFile description, File jar) {
        JavaPlugin plugin = JavaPlugin.create(main, description, new File(pluginsFolder, description.getName()), jar);
        plugins.add(plugin);
        return plugin;
    }

    /**
     * The server's reload, for a disabled plugin: one loaded from a jar is loaded anew from it, with fresh classes,
     * in its place; another keeps its object and reads its config again. Returns the plugin to enable.
     */
    public Plugin loadAgain(Plugin plugin) {
        File jar = jars.remove(plugin);
        if (jar == null) {
            plugin.reloadConfig();
            return plugin;
        }
        Plugin fresh = loadPlugin(jar);
        plugins.remove(fresh);
        plugins.set(plugins.indexOf(plugin), fresh);
        return fresh;
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            // Case is ignored here; Bukkit 1.8 needs the exact name.
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    /** Prints "[Name] starting Name vX" and runs onEnable (an exception there is printed). */
    public void enablePlugin(Plugin plugin) {
        // Unlike Bukkit 1.8, no PluginEnableEvent is called and plugin.yml commands are not
        // registered.
        if (!plugin.isEnabled() && plugin instanceof JavaPlugin jp) {
            jp.setEnabled(true);
        }
    }

    /** Runs onDisable, unregisters its listeners, cancels its tasks and drops its outgoing channels. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled() && plugin instanceof JavaPlugin jp) {
            jp.setEnabled(false);
        }
        // Unlike Bukkit 1.8, services and incoming channels stay registered.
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
            // Cancelled events reach every handler here; Bukkit skips handlers marked
            // ignoreCancelled.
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
                System.err.println(event.getEventName() + " failed in " + h.plugin().getName() + ":");
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
