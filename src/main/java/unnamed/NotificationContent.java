/*
 * Value object describing a notification: string resource codes, optional text, a priority and a
 * VehicleRequest, built from a mutable Builder.
 */
package unnamed;

import com.gm.gemini.model.VehicleRequest;
import dagger.internal.Preconditions;

public final class NotificationContent {
    public int startCode;
    int endCode;
    public String text;
    VehicleRequest request;
    int priority;

    private NotificationContent(Builder builder) {
        this.startCode = Preconditions.checkNotNull(Integer.valueOf(builder.startCode)).intValue();
        this.text = builder.text;
        this.request = builder.request;
        this.priority = builder.priority;
        // An endCode left at the builder default of -1 falls back to startCode, so a builder with
        // startCode 7 and no endCode yields endCode 7.
        if (builder.endCode == -1) {
            this.endCode = startCode;
        } else {
            this.endCode = Preconditions.checkNotNull(Integer.valueOf(builder.endCode)).intValue();
        }
    }

    /**
     * Compares startCode, endCode, priority and text, treating two null texts as equal; request
     * takes no part in equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        NotificationContent that = (NotificationContent) other;

        if (startCode != that.startCode) {
            return false;
        }
        if (endCode != that.endCode) {
            return false;
        }
        if (priority != that.priority) {
            return false;
        }
        if (text != null) {
            return text.equals(that.text);
        }
        return that.text == null;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so two contents that differ only in request
        // count as duplicates in a HashSet and only one is kept.
        int result = startCode;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + endCode;
        result = 31 * result + priority;
        return result;
    }

    public static final class Builder {
        public int startCode;
        public int endCode = -1;
        VehicleRequest request;
        String text = null;
        int priority;

        public final NotificationContent build() {
            return new NotificationContent(this);
        }
    }
}
