// Stand-in for the Bukkit 1.8 API type org.bukkit.event.Event: the base of every event.
package org.bukkit.event;

public abstract class Event {
    /** Whether an action (such as using the clicked block) goes ahead. */
    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
