package unnamed;

/**
 * Posted for a request about the vehicle's periodic data, such as a charger power level change,
 * with the command and its state.
 */
public class PeriodicDataEvent extends DataResponse {

    public PeriodicDataEvent(long requestId, boolean valid, boolean failed) {
        super(requestId, valid, failed);
    }
}
