// Stand-in for the Bukkit 1.8 API type org.bukkit.scoreboard.Scoreboard: only the members this plugin calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Objectives (by name), which objective each display slot shows, and their scores. */
public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

    Scoreboard() {
    }

    /** @throws IllegalArgumentException when the name is already registered */
    public Objective registerNewObjective(String name, String criteria) {
        // Bukkit also rejects names over 16 characters; this stub does not.
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective o = new Objective(this, name, criteria);
        objectives.put(name, o);
        return o;
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    /** Every entry that has a score in some objective. */
    public Set<String> getEntries() {
        Set<String> out = new LinkedHashSet<>();
        for (Objective o : objectives.values()) out.addAll(o.scores.keySet());
        return out;
    }

    /** Removes the entry's scores from every objective. */
    public void resetScores(String entry) {
        for (Objective o : objectives.values()) o.scores.remove(entry);
    }

    /**
     * Not Bukkit API (host/test helper): the sidebar as a player sees it, i.e. the sidebar
     * objective's entries by score, highest first (ties by name), at most 15; empty when none.
     */
    public List<String> getSidebarLines() {
        Objective o = slots.get(DisplaySlot.SIDEBAR);
        if (o == null) return new ArrayList<>();
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(o.scores.entrySet());
        entries.sort((a, b) -> a.getValue().equals(b.getValue())
                ? String.CASE_INSENSITIVE_ORDER.compare(a.getKey(), b.getKey())
                : Integer.compare(b.getValue(), a.getValue()));
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            if (lines.size() == 15) break;
            lines.add(e.getKey());
        }
        return lines;
    }

    /** Not Bukkit API (host/test helper): the sidebar objective's display name, or null. */
    public String getSidebarTitle() {
        Objective o = slots.get(DisplaySlot.SIDEBAR);
        return o == null ? null : o.getDisplayName();
    }
}
