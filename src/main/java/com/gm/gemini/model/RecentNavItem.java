package com.gm.gemini.model;

/**
 * A recent navigation entry: a search query or a point of interest. Two items are equal when
 * their types and values are equal.
 */
public class RecentNavItem {

    public enum ItemType {
        QUERY,
        POI
    }

    private final ItemType type;
    private final Object value;

    public RecentNavItem(ItemType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ItemType getType() {
        return this.type;
    }

    public Object getValue() {
        return this.value;
    }

    /** True when the item has no type or no value. */
    public boolean isEmpty() {
        return this.type == null || this.value == null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentNavItem)) {
            return false;
        }
        RecentNavItem item = (RecentNavItem) other;
        return this.type == item.type && (this.value == null ? item.value == null : this.value.equals(item.value));
    }

    @Override
    public int hashCode() {
        return 31 * (this.type == null ? 0 : this.type.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }
}
