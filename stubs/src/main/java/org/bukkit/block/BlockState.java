// Stand-in for the Bukkit 1.8 API type org.bukkit.block.BlockState: only the members this plugin and the host call.
package org.bukkit.block;

import org.bukkit.Material;

/** A snapshot of a block's type and data; update() writes it back. */
public class BlockState {
    protected final Block block;
    private final Material type;
    private byte data;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
        this.data = block.getData();
    }

    public void setRawData(byte data) { this.data = data; }

    /**
     * Always writes the snapshot back and returns true; Bukkit's update() returns false without
     * writing when the block's type changed since the snapshot.
     */
    public boolean update() {
        block.setType(type);
        block.setData(data);
        return true;
    }
}
