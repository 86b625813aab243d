// Stand-in for the Bukkit 1.8 API type org.bukkit.configuration.ConfigurationOptions: only the members this plugin calls.
package org.bukkit.configuration;

/** Options of a configuration; copyDefaults makes reads of keys and saves include the defaults. */
public class ConfigurationOptions {
    private boolean copyDefaults;

    ConfigurationOptions() {
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public ConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
