// Stand-in for the Bukkit 1.8 API type org.bukkit.command.Command: a command declared in a plugin.yml.
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    /** The name from plugin.yml (not the alias typed). */
    public String getName() {
        return name;
    }

    /** The usage from plugin.yml ("/<command>" when none). */
    public String getUsage() {
        return usage;
    }
}
