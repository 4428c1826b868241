/*
 * Plain holder of a trip summary (count, distance, score, and start and end date strings), filled
 * from a mutable Builder whose fields default to 0 or null if never set.
 */
package unnamed;

public final class TripInfoBuilt {
    public int count;
    public String endDate;
    public int distance;
    public String startDate;
    public int score;

    public TripInfoBuilt(Builder builder) {
        this.count = builder.count;
        this.distance = builder.distance;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.score = builder.score;
    }

    public static final class Builder {
        public int count;
        public String endDate;
        public int distance;
        public String startDate;
        public int score;

        /**
         * Each call copies the builder's current values into a new instance, so later builder
         * changes do not affect instances already built.
         */
        public final TripInfoBuilt build() {
            return new TripInfoBuilt(this);
        }

    }
}
