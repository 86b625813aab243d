// Stand-in for the Bukkit 1.8 API type org.bukkit.configuration.ConfigurationSection: only the members this plugin calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/**
 * A view of a configuration at a path ("" for the configuration itself). Values are read on
 * dotted paths, falling back to the configuration's defaults; a nested map is returned as a
 * section.
 */
public class ConfigurationSection {
    private final Configuration root;
    private final String path;

    ConfigurationSection() {
        this.root = (Configuration) this;
        this.path = "";
    }

    ConfigurationSection(Configuration root, String path) {
        this.root = root;
        this.path = path;
    }

    /** The value (a section for nested keys), else the default's value, else null. */
    public Object get(String p) {
        Object own = own(p);
        return own != null ? own : getDefault(p);
    }

    /** The value at this path, or def when it is not set (defaults are not consulted). */
    public Object get(String p, Object def) {
        Object own = own(p);
        return own != null ? own : def;
    }

    /**
     * Sets a value (null removes it). An ItemStack[] or other array is stored as a List, item
     * stacks are copied, and maps are stored as nested sections.
     */
    public void set(String p, Object value) {
        String[] keys = full(p).split("\\.");
        Map<String, Object> map = root.data;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = cast(next);
        }
        if (value == null) map.remove(keys[keys.length - 1]);
        else map.put(keys[keys.length - 1], normalize(value));
    }

    /** value.toString() of the value, or null when missing. */
    public String getString(String p) {
        Object v = get(p);
        return v == null ? null : v.toString();
    }

    /** The number as an int, 0 when missing or not a number. */
    public int getInt(String p) {
        Number n = number(p);
        return n == null ? 0 : n.intValue();
    }

    /** The number as a double, 0.0 when missing or not a number. */
    public double getDouble(String p) {
        Number n = number(p);
        return n == null ? 0.0 : n.doubleValue();
    }

    /** The boolean, false when missing or not a boolean. */
    public boolean getBoolean(String p) {
        if (own(p) instanceof Boolean b) return b;
        return getDefault(p) instanceof Boolean b && b;
    }

    /** The list, or null when missing or not a list. */
    public List<?> getList(String p) {
        return get(p) instanceof List<?> l ? l : null;
    }

    /** The list's non-null items as strings, in a new ArrayList (empty when missing). */
    public List<String> getStringList(String p) {
        ArrayList<String> out = new ArrayList<>();
        List<?> list = getList(p);
        if (list != null) {
            for (Object o : list) {
                // Any non-null item is kept through toString; Bukkit keeps only strings and
                // primitive wrappers.
                if (o != null) out.add(o.toString());
            }
        }
        return out;
    }

    /** Whether the path has a value here or in the defaults. */
    public boolean contains(String p) {
        return get(p) != null;
    }

    /** The section at the path, or null when the value there is not a section. */
    public ConfigurationSection getConfigurationSection(String p) {
        // When only the defaults have the path, this returns the defaults' own section, so set()
        // on it writes the defaults; Bukkit creates an empty section in this configuration
        // instead.
        return get(p) instanceof ConfigurationSection s ? s : null;
    }

    /** The keys of this section (deep: dotted paths of every nested key too), defaults' first when copyDefaults is on. */
    public Set<String> getKeys(boolean deep) {
        Set<String> out = new LinkedHashSet<>();
        if (root.defaults != null && root.options().copyDefaults()) {
            ConfigurationSection d = path.isEmpty() ? root.defaults : root.defaults.getConfigurationSection(path);
            if (d != null) out.addAll(d.getKeys(deep));
        }
        Object own = path.isEmpty() ? root.data : lookup(root.data, path);
        if (own instanceof Map<?, ?> m) collectKeys(m, "", deep, out);
        return out;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + path + "']";
    }

    private String full(String p) {
        // An empty path throws here even on reads; Bukkit's get("") returns the section itself.
        if (p == null || p.isEmpty()) throw new IllegalArgumentException("Path cannot be empty");
        return path.isEmpty() ? p : path + "." + p;
    }

    private Object own(String p) {
        String f = full(p);
        Object v = lookup(root.data, f);
        return v instanceof Map ? new ConfigurationSection(root, f) : v;
    }

    private Object getDefault(String p) {
        return root.defaults == null ? null : root.defaults.get(full(p));
    }

    private Number number(String p) {
        if (own(p) instanceof Number n) return n;
        return getDefault(p) instanceof Number n ? n : null;
    }

    private static Object lookup(Map<String, Object> map, String fullPath) {
        Object v = map;
        for (String key : fullPath.split("\\.")) {
            if (!(v instanceof Map<?, ?> m)) return null;
            v = m.get(key);
        }
        return v;
    }

    private static void collectKeys(Map<?, ?> map, String prefix, boolean deep, Set<String> out) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = prefix + e.getKey();
            out.add(key);
            if (deep && e.getValue() instanceof Map<?, ?> m) collectKeys(m, key + ".", true, out);
        }
    }

    /**
     * Bukkit stores the value as given; here maps become sections, arrays lists, item stacks
     * copies, and null map entries are dropped.
     */
    private static Object normalize(Object value) {
        if (value instanceof ItemStack item) return item.clone();
        if (value instanceof Object[] array) return normalize(java.util.Arrays.asList(array));
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(o == null ? null : normalize(o));
            return out;
        }
        if (value instanceof ConfigurationSection s) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : s.getKeys(false)) out.put(key, normalize(s.get(key)));
            return out;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (e.getValue() != null) out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }
}
