package unnamed;

/**
 * Posted when the requested month has no complete Smart Driver report yet.
 */
public final class NoDataEvent {
    public final DateParser month;

    public NoDataEvent(DateParser month) {
        this.month = month;
    }
}
