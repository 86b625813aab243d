// Stand-in for the Bukkit 1.8 API type org.bukkit.command.ConsoleCommandSender: the server console (prints).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    /** Every line sent to the console, in order (not Bukkit API). */
    public List<String> getMessages() {
        return messages;
    }
}
