// Stand-in for the Bukkit 1.8 API type org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final Block clickedBlock;
    private boolean cancelled;
    private Result useInteractedBlock;

    public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
        super(player);
        this.action = action;
        this.clickedBlock = clickedBlock;
        this.useInteractedBlock = clickedBlock == null ? Result.DENY : Result.ALLOW;
    }

    public Action getAction() { return action; }

    /** The clicked (or stepped-on) block, or null for air clicks. */
    public Block getClickedBlock() { return clickedBlock; }

    public void setUseInteractedBlock(Result useInteractedBlock) { this.useInteractedBlock = useInteractedBlock; }

    /**
     * In Bukkit, cancelling sets useInteractedBlock to DENY and isCancelled reads it back; here
     * the two are kept separately.
     */
    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
