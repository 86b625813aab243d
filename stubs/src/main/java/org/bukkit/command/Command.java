// Stand-in for the Bukkit 1.8 API type org.bukkit.command.Command: a command declared in a plugin.yml.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private final List<String> aliases;
    private final String usage;

    public Command(String name, List<String> aliases, String usage) {
        this.name = name;
        this.aliases = List.copyOf(aliases);
        this.usage = usage;
    }

    /** The name from plugin.yml (not the alias typed). */
    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    /** The usage from plugin.yml ("/<command>" when none). */
    public String getUsage() {
        return usage;
    }
}
