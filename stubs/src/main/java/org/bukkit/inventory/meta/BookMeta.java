// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.meta.BookMeta: only the members this plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** Meta of a WRITTEN_BOOK: its pages. */
public class BookMeta extends ItemMeta {
    private List<String> pages = new ArrayList<>();

    public BookMeta() {
    }

    /** A copy of the pages (empty when none). */
    public List<String> getPages() {
        return new ArrayList<>(pages);
    }

    public void setPages(List<String> pages) {
        // Unlike Bukkit 1.8, pages are neither capped in number nor trimmed.
        this.pages = pages == null ? new ArrayList<>() : new ArrayList<>(pages);
    }

    @Override
    public BookMeta clone() {
        BookMeta copy = (BookMeta) super.clone();
        copy.pages = new ArrayList<>(pages);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && pages.equals(((BookMeta) o).pages);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + pages.hashCode();
    }

    @Override
    String extraToString() {
        return ", pages=" + pages;
    }
}
