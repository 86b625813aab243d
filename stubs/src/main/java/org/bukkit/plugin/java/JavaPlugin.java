// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.java.JavaPlugin: only the members this plugin and the host call.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private record Init(PluginDescriptionFile description, File dataFolder, File jar) {
    }

    /** What the host hands to the plugin being created (read by the no-arg constructor, before field initializers). */
    private static final ThreadLocal<Init> PENDING = new ThreadLocal<>();

    /**
     * Host's: creates the plugin's main class with its description and data folder already in place, so the
     * subclass's field initializers can use getConfig(). jar may be null (resources then come from the class path).
     */
    public static <T extends JavaPlugin> T create(Class<T> mainClass, PluginDescriptionFile description, File dataFolder, File jar) {
        PENDING.set(new Init(description, dataFolder, jar));
        try {
            return mainClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create plugin " + mainClass.getName(), e);
        } finally {
            PENDING.remove();
        }
    }

    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final File jar;
    private FileConfiguration config;
    private boolean enabled;

    public JavaPlugin() {
        Init init = PENDING.get();
        if (init == null) {
            throw new IllegalStateException("A plugin is created by the server (standin.Host), not with new");
        }
        this.description = init.description();
        this.dataFolder = init.dataFolder();
        this.jar = init.jar();
    }

    @Override
    public String getName() { return description.getName(); }

    @Override
    public PluginDescriptionFile getDescription() { return description; }

    /** <server>/plugins/<name>/ */
    @Override
    public File getDataFolder() { return dataFolder; }

    @Override
    public Server getServer() { return Bukkit.getServer(); }

    @Override
    public boolean isEnabled() { return enabled; }

    /** Host's (the PluginManager's): enabling prints "[Name] starting Name vX" and runs onEnable; disabling onDisable. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        System.out.println("[" + getName() + "] " + (enabled ? "starting " : "stopping ") + description.getFullName());
        try {
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        } catch (Throwable t) {
            System.err.println((enabled ? "Starting " : "Stopping ") + description.getFullName() + " failed:");
            t.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** A resource of the plugin: from its jar, or from the class path when it has none. Null when missing. */
    @Override
    public InputStream getResource(String filename) {
        if (jar == null) {
            return getClass().getClassLoader().getResourceAsStream(filename);
        }
        try (JarFile file = new JarFile(jar)) {
            ZipEntry entry = file.getEntry(filename);
            if (entry == null) {
                return null;
            }
            try (InputStream in = file.getInputStream(entry)) {
                return new ByteArrayInputStream(in.readAllBytes());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** <dataFolder>/config.yml, with the plugin's own config.yml resource as its defaults. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    @Override
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            System.err.println("Cannot save " + new File(dataFolder, "config.yml"));
            e.printStackTrace();
        }
    }
}
