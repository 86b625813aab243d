// Stand-in for the Bukkit 1.8 API type org.bukkit.block.Skull: only the members this plugin calls.
package org.bukkit.block;

public class Skull extends BlockState {
    private String owner;
    private BlockFace rotation;

    Skull(Block block) {
        super(block);
        this.owner = block.skullOwner;
        this.rotation = block.skullRotation;
    }

    public String getOwner() { return owner; }

    /**
     * Always true here; Bukkit gives false for names over 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    public void setRotation(BlockFace rotation) { this.rotation = rotation; }

    @Override
    public boolean update() {
        super.update();
        block.skullOwner = owner;
        block.skullRotation = rotation;
        return true;
    }
}
