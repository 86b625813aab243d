// Stand-in for the Bukkit 1.8 API type org.bukkit.entity.Player: only the members this plugin and the host call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    /** A title shown to the player. */
    public record Title(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
    }

    /** A plugin message sent to the player on a registered outgoing channel. */
    public record PluginMessage(String channel, byte[] data) {
    }

    private String kickMessage;
    private boolean allowFlight;
    private boolean flying;
    private int level;
    private float exp;
    private int foodLevel = 20;
    private Scoreboard scoreboard;
    private Location compassTarget;
    private final List<String> messages = new ArrayList<>();
    private final List<Title> titles = new ArrayList<>();
    private final List<String> actionBars = new ArrayList<>();
    private final List<PluginMessage> pluginMessages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<Effect> effects = new ArrayList<>();
    private String displayName;

    /** Host's: a player object (the host creates one per login). */
    public Player(String name, Location location) {
        super(name, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    private void print(String what) {
        System.out.println("[" + getName() + "] " + what);
    }

    public Player getPlayer() {
        return this;
    }

    public boolean isOnline() {
        return Bukkit.getServer() != null && Bukkit.getOnlinePlayers().contains(this);
    }

    /** The name unless another display name was set (e.g. with colours or a prefix by a chat plugin). */
    public String getDisplayName() {
        return displayName != null ? displayName : getName();
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        print("chat: " + message);
    }

    /** Kicks an online player: prints, fires PlayerQuitEvent, leaves the online list. No-op when offline. */
    public void kickPlayer(String message) {
        if (!isOnline()) {
            return;
        }
        kickMessage = message;
        print("kicked: " + message);
        Bukkit.getServer().disconnect(this, message);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** false also stops flying. */
    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        if (!allowFlight) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // Any value is taken here, whereas Bukkit throws IllegalArgumentException when flying is
        // turned on while getAllowFlight() is false.
        this.flying = flying;
    }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public void setExp(float exp) { this.exp = exp; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    /** The player's scoreboard (the server's main scoreboard until one is set). */
    public Scoreboard getScoreboard() {
        if (scoreboard == null) {
            scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        }
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public Location getCompassTarget() {
        return compassTarget == null ? getWorld().getSpawnLocation() : compassTarget.clone();
    }

    public void setCompassTarget(Location location) {
        compassTarget = location.clone();
    }

    /** Does nothing (the client is always in sync here). */
    public void updateInventory() {
    }

    /** Recorded only when the channel is registered as outgoing for that plugin. */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // An unregistered channel is dropped silently here, whereas Bukkit throws
        // ChannelNotRegisteredException.
        if (Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            pluginMessages.add(new PluginMessage(channel, message.clone()));
            print("plugin message: " + channel + " (" + message.length + " bytes)");
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // This only records the sound, whereas Bukkit plays it to the client at that location,
        // volume and pitch.
        sounds.add(sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect);
    }

    // ---- what reached the player (not Bukkit API) ----

    /** Every chat line received, in order. */
    public List<String> getMessages() { return messages; }

    /** Titles shown (the connection adds them). */
    public List<Title> getTitles() { return titles; }

    /** The last title, or null. */
    public Title getLastTitle() { return titles.isEmpty() ? null : titles.get(titles.size() - 1); }

    /** Action bar texts shown (the connection adds them). */
    public List<String> getActionBars() { return actionBars; }

    /** The message of the last kick, or null. */
    public String getKickMessage() { return kickMessage; }

    public List<PluginMessage> getPluginMessages() { return pluginMessages; }

    public List<Sound> getSounds() { return sounds; }

    /** Effects played to this player (Player.playEffect). */
    public List<Effect> getEffects() { return effects; }

    @Override
    public String toString() {
        return "Player{" + getName() + "}";
    }
}
