// Stand-in for the Bukkit 1.8 API type org.bukkit.scoreboard.Score: only the members this plugin calls.
package org.bukkit.scoreboard;

/** One entry's score in an objective. */
public class Score {
    private final Objective objective;
    private final String entry;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    /** The score, 0 when not set. */
    public int getScore() {
        Integer value = objective.scores.get(entry);
        return value == null ? 0 : value;
    }

    public void setScore(int score) {
        objective.scores.put(entry, score);
    }

    @Override
    public String toString() {
        return "Score{" + entry + "=" + getScore() + "}";
    }
}
