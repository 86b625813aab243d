// Stand-in for the Bukkit 1.8 API type org.bukkit.configuration.Configuration: only the members this plugin calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** An in-memory configuration: nested maps on dotted paths, with optional defaults. */
public class Configuration extends ConfigurationSection {
    final Map<String, Object> data = new LinkedHashMap<>();
    Configuration defaults;
    private final ConfigurationOptions options = new ConfigurationOptions();

    public Configuration() {
    }

    /** Reads of missing paths fall back to these defaults. */
    public void setDefaults(Configuration defaults) {
        // Null is accepted and clears the defaults; Bukkit throws on null.
        this.defaults = defaults;
    }

    public ConfigurationOptions options() {
        return options;
    }
}
