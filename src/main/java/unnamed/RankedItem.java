/*
 * Orders items by ascending rank and carries an index, a description and a name alongside.
 */
package unnamed;

public final class RankedItem implements Comparable {
    public String name;
    public String description;
    public final int index;
    private final int rank;

    public RankedItem(int rank, int index, String description) {
        this.rank = rank;
        this.index = index;
        this.description = description;
    }

    @Override
    public final int compareTo(Object o) {
        return compareRank((RankedItem)o);
    }

    public final int compareRank(RankedItem another) {
        // The sign of the difference gives the order: rank 2 against rank 5 returns -3, so the
        // lower rank sorts first.
        return this.rank - another.rank;
    }
}
