// Stand-in for the Bukkit 1.8 API type org.bukkit.plugin.ServicesManager: only the members this plugin and the host call.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<>();

    /** plugin may be null (the host registers the economy that way). */
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // The plugin argument is dropped; Bukkit keeps it in the registration.
        providers.computeIfAbsent(service, k -> new ArrayList<>())
                .add(new RegisteredServiceProvider<>(provider, priority));
    }

    /** The highest-priority provider of the service (the first registered among equals), or null. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        RegisteredServiceProvider<?> best = null;
        for (RegisteredServiceProvider<?> r : providers.getOrDefault(service, List.of())) {
            if (best == null || r.priority.compareTo(best.priority) > 0) {
                best = r;
            }
        }
        return (RegisteredServiceProvider<T>) best;
    }
}
