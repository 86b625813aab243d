// Stand-in for the Bukkit 1.8 API type org.bukkit.command.CommandSender: only the members this plugin and the host call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String permission);

    boolean isOp();
}
