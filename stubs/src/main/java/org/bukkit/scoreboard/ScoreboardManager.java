// Stand-in for the Bukkit 1.8 API type org.bukkit.scoreboard.ScoreboardManager: only the members this plugin calls.
package org.bukkit.scoreboard;

/** Hands out the server's main scoreboard and new empty scoreboards. */
public class ScoreboardManager {
    private final Scoreboard main = new Scoreboard();

    public ScoreboardManager() {
    }

    public Scoreboard getMainScoreboard() {
        return main;
    }

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
