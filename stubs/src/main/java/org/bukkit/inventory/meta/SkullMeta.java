// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.meta.SkullMeta: only the members this plugin calls.
package org.bukkit.inventory.meta;

import java.util.Objects;

/** Meta of a SKULL_ITEM: the name of the player whose head it shows. */
public class SkullMeta extends ItemMeta {
    private String owner;

    public SkullMeta() {
    }

    public String getOwner() {
        return owner;
    }

    /** @return always true */
    public boolean setOwner(String owner) {
        // Bukkit 1.8 refuses names over 16 characters; not checked here.
        this.owner = owner == null || owner.isEmpty() ? null : owner;
        return true;
    }

    @Override
    public SkullMeta clone() {
        return (SkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(owner);
    }

    @Override
    String extraToString() {
        return ", skull-owner=" + owner;
    }
}
