// Stand-in for the Bukkit 1.8 API type org.bukkit.block.BlockFace: the face/direction constants.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN,
    NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST,
    WEST_NORTH_WEST, NORTH_NORTH_WEST, NORTH_NORTH_EAST, EAST_NORTH_EAST,
    EAST_SOUTH_EAST, SOUTH_SOUTH_EAST, SOUTH_SOUTH_WEST, WEST_SOUTH_WEST,
    SELF
}
