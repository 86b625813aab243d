// Stand-in for the Bukkit 1.8 API type org.bukkit.scoreboard.DisplaySlot: only the members this plugin calls.
package org.bukkit.scoreboard;

/** Where an objective is shown. */
public enum DisplaySlot { BELOW_NAME, PLAYER_LIST, SIDEBAR }
