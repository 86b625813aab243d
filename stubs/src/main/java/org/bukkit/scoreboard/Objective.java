// Stand-in for the Bukkit 1.8 API type org.bukkit.scoreboard.Objective: only the members this plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/** A named objective of a scoreboard: a display name, an optional display slot and entry scores. */
public class Objective {
    private final Scoreboard board;
    private final String name;
    private final String criteria;
    private String displayName;
    private boolean registered = true;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String name, String criteria) {
        this.board = board;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        // Bukkit 1.8 rejects a null or over-32-character name here; this stub does not.
        this.displayName = displayName;
    }

    /** Shows this objective in the slot (taking it from any other objective); null hides it. */
    public void setDisplaySlot(DisplaySlot slot) {
        board.slots.values().remove(this);
        if (slot != null) board.slots.put(slot, this);
    }

    /** The score of an entry (a line of text or a player name); it shows once set. */
    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    /** The score of the player's name. */
    public Score getScore(OfflinePlayer player) {
        return getScore(player.getName());
    }

    @Override
    public String toString() {
        return "Objective{" + name + ", criteria=" + criteria + ", displayName=" + displayName + ", scores=" + scores + "}";
    }
}
