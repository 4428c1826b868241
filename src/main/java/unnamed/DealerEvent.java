package unnamed;

/**
 * Posted on the event bus when the dealer data changes; type is one of the DealerEventType
 * constants.
 */
public class DealerEvent {
    public final int type;

    public DealerEvent(int type) {
        this.type = type;
    }
}
